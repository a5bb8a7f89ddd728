/*
 * Parses a fixed range string of the form "date start-time-[次日] end-time" into start and end
 * Calendar values and prints the parsed fields. The end date is the start date, moved one day
 * forward when the end part begins with "次日". The two Calendar objects built at the end are not
 * printed.
 */
package vc.cn.test;

import java.util.Calendar;

public class CalendarTest {

	public static void main(String[] args) {
		String str = "2016-01-31 23:00-次日 02:30";
		// Splitting "2016-01-31 23:00-次日 02:30" on '-' gives ["2016", "01", "31 23:00", "次日
		// 02:30"]. The end part must therefore be index 3, and any extra '-' shifts every index.
		String[] left_right = str.split("-");
		String startYear = left_right[0];
		String startMonth = left_right[1];
		String startDay = left_right[2].split(" ")[0];
		String startTime = left_right[2].split(" ")[1];
		String startHour = startTime.split(":")[0];
		String startMin =  startTime.split(":")[1];
		
		Calendar startCalendar = Calendar.getInstance();
		// Calendar months are zero-based, so 1 is subtracted. The hour and minute keep the current
		// time, because this calendar only serves to work out the end date.
		startCalendar.set(Integer.valueOf(startYear), Integer.valueOf(startMonth)-1, Integer.valueOf(startDay));

		String endYear;
		String endMonth;
		String endDay;
		String endHour;
		String endMin;
		
		String endDateStr = left_right[3];

		// An end part shorter than two characters makes substring throw. A plain "02:30" yields
		// "02" here, so it takes the same-day branch.
		boolean isNextDay = endDateStr.substring(0, 2).equals("次日");

		if (isNextDay) {
			// Adding one DAY_OF_YEAR rolls over month and year: 2016-01-31 becomes 2016-02-01, so
			// the end values are "2016", "2", "1".
			startCalendar.add(Calendar.DAY_OF_YEAR, 1);
			String endTimeStr = endDateStr.split(" ")[1];
			endHour = endTimeStr.split(":")[0];
			endMin =  endTimeStr.split(":")[1];
		}else {
			// Without "次日" the end part is just "HH:mm", and the end date stays equal to the start
			// date.
			String endTimeStr = endDateStr;
			endHour = endTimeStr.split(":")[0];
			endMin =  endTimeStr.split(":")[1];
		}
		
		 endYear = startCalendar.get(Calendar.YEAR)+"";
		 endMonth = (startCalendar.get(Calendar.MONTH) + 1) +"";
		 endDay = startCalendar.get(Calendar.DAY_OF_MONTH) +"";
		 
		 Calendar mCalendarStart = Calendar.getInstance();
		 mCalendarStart.set(Integer.valueOf(startYear), Integer.valueOf(startMonth)-1, Integer.valueOf(startDay), Integer.valueOf(startHour), Integer.valueOf(startMin));
		 
		 Calendar mCalendarEnd = Calendar.getInstance();
		 mCalendarEnd.set(Integer.valueOf(endYear), Integer.valueOf(endMonth)-1, Integer.valueOf(endDay), Integer.valueOf(endHour), Integer.valueOf(endMin));
		 
		 System.out.print("startYear"+startYear);
		 System.out.print("startMonth"+startMonth);
		 System.out.print("startHour"+startHour);
		 System.out.print("startMin"+startMin);
		 System.out.print("endYear"+endYear);
		 System.out.print("endDay"+endDay);
		 System.out.print("endHour"+endHour);
		 System.out.print("endMin"+endMin);
		 
	}

}
