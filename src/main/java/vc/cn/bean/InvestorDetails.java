/*
 * Models an investor-detail response: a status code, message and webview_token beside a data
 * payload that pairs one user with one startup. The user nests an investment style, lists of work
 * and education history, investment cases, and industry and round lists; the startup nests a crowd
 * holding only an id. Every class is plain storage whose setters keep the given reference and
 * whose getters return it unchanged, with no validation or derived values. Each nested level may
 * be null until set, so a chain such as getData().getUser().getInvest_style() needs a null check
 * at each step.
 */
package vc.cn.bean;

import java.util.List;

public class InvestorDetails {
	/**
	 * Null until setData is called; the whole user and startup tree hangs from this one reference.
	 */
	private DataEntity data;
	/**
	 * An int defaulting to 0, so a bean whose code was never set reads the same as one set to 0.
	 */
	private int code;
	private String message;
	/**
	 * Stored and returned as given; nothing here reads or changes it.
	 */
	private String webview_token;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setWebview_token(String webview_token) {
		this.webview_token = webview_token;
	}

	public DataEntity getData() {
		return data;
	}

	public int getCode() {
		return code;
	}

	/**
	 * message is a String returned as stored; nothing here ties it to code.
	 */
	public String getMessage() {
		return message;
	}

	public String getWebview_token() {
		return webview_token;
	}

	/**
	 * Holds one startup and one user side by side; either can be null independently of the other.
	 */
	public static class DataEntity {
		private StartupEntity startup;
		private UserEntity user;

		public void setUser(UserEntity user) {
			this.user = user;
		}

		public void setStartup(StartupEntity startup) {
			this.startup = startup;
		}

		public StartupEntity getStartup() {
			return startup;
		}

		public UserEntity getUser() {
			return user;
		}

		/**
		 * Flag-like fields such as is_entre, is_investor, is_authenticated, has_startup and expert
		 * are ints rather than booleans, so they read 0 when never set; which other numbers may
		 * appear is not enforced here.
		 */
		public static class UserEntity {
			private InvestStyleEntity invest_style;
			private int id;
			private String name;
			private String email;
			/**
			 * influence is an int; like meets_count and follow_startups_count it defaults to 0, so
			 * an unset value looks like a real zero.
			 */
			private int influence;
			private String avatar;
			private String location;
			/**
			 * profile_completion is a plain int with no range check, so any value passes through
			 * unchanged.
			 */
			private int profile_completion;
			private int gender;
			private String phone;
			private String pitch;
			private String title;
			private String company;
			private String preferred_title;
			private int is_entre;
			private int is_investor;
			private int is_authenticated;
			private int has_startup;
			private int meets_count;
			private int follow_startups_count;
			/**
			 * balance is a String while consulting_fee is an int, so any comparison between them
			 * needs balance parsed first.
			 */
			private String balance;
			private int expert;
			private int consulting_fee;
			private String consulting_desc;
			private int consulting_comments_count;
			/**
			 * location_list is a single String, unlike industry_list and invest_rounds, which are
			 * List<String>.
			 */
			private String location_list;
			/**
			 * relationship is an int while last_status and invite_comment_status are Strings; none
			 * are checked against a fixed set of values here.
			 */
			private int relationship;
			private String last_status;
			private String invite_comment_status;
			/**
			 * The list fields stay null until set; the setters keep the caller's list itself, so
			 * later changes to that list show through the getters and vice versa.
			 */
			private List<WorkExperiencesEntity> work_experiences;
			private List<EduExperiencesEntity> edu_experiences;
			private List<String> industry_list;
			private List<String> invest_rounds;
			private List<InvestCasesEntity> invest_cases;
			/**
			 * identity and resume are declared last but their accessors come first below;
			 * declaration order has no effect on behavior.
			 */
			private String identity;
			private String resume;

			public String getResume() {
				return resume;
			}

			public void setResume(String resume) {
				this.resume = resume;
			}

			public String getPreferred_title() {
				return preferred_title;
			}

			public void setPreferred_title(String preferred_title) {
				this.preferred_title = preferred_title;
			}

			/**
			 * A one-line setter with the same plain store as the others.
			 */
			public void setIdentity(String identity) {this.identity = identity;}

			public void setId(int id) {
				this.id = id;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setEmail(String email) {
				this.email = email;
			}

			public void setInfluence(int influence) {
				this.influence = influence;
			}

			public void setAvatar(String avatar) {
				this.avatar = avatar;
			}

			public void setLocation(String location) {
				this.location = location;
			}

			public void setProfile_completion(int profile_completion) {
				this.profile_completion = profile_completion;
			}

			public void setGender(int gender) {
				this.gender = gender;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public void setPitch(String pitch) {
				this.pitch = pitch;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setCompany(String company) {
				this.company = company;
			}

			public void setIs_entre(int is_entre) {
				this.is_entre = is_entre;
			}

			public void setIs_investor(int is_investor) {
				this.is_investor = is_investor;
			}

			public void setIs_authenticated(int is_authenticated) {
				this.is_authenticated = is_authenticated;
			}

			public void setHas_startup(int has_startup) {
				this.has_startup = has_startup;
			}

			public void setMeets_count(int meets_count) {
				this.meets_count = meets_count;
			}

			public void setFollow_startups_count(int follow_startups_count) {
				this.follow_startups_count = follow_startups_count;
			}

			/**
			 * Stores the nested style object by reference, so changes made to that object
			 * elsewhere show up here.
			 */
			public void setInvest_style(InvestStyleEntity invest_style) {
				this.invest_style = invest_style;
			}

			public void setBalance(String balance) {
				this.balance = balance;
			}

			public void setExpert(int expert) {
				this.expert = expert;
			}

			public void setConsulting_fee(int consulting_fee) {
				this.consulting_fee = consulting_fee;
			}

			public void setConsulting_desc(String consulting_desc) {
				this.consulting_desc = consulting_desc;
			}

			public void setConsulting_comments_count(int consulting_comments_count) {
				this.consulting_comments_count = consulting_comments_count;
			}

			public void setLocation_list(String location_list) {
				this.location_list = location_list;
			}

			public void setRelationship(int relationship) {
				this.relationship = relationship;
			}

			public void setLast_status(String last_status) {
				this.last_status = last_status;
			}

			public void setInvite_comment_status(String invite_comment_status) {
				this.invite_comment_status = invite_comment_status;
			}

			public void setWork_experiences(List<WorkExperiencesEntity> work_experiences) {
				this.work_experiences = work_experiences;
			}

			public void setEdu_experiences(List<EduExperiencesEntity> edu_experiences) {
				this.edu_experiences = edu_experiences;
			}

			public void setIndustry_list(List<String> industry_list) {
				this.industry_list = industry_list;
			}

			public void setInvest_rounds(List<String> invest_rounds) {
				this.invest_rounds = invest_rounds;
			}

			/**
			 * Keeps the caller's list as given; a null argument clears the field back to null.
			 */
			public void setInvest_cases(List<InvestCasesEntity> invest_cases) {
				this.invest_cases = invest_cases;
			}

			public String getIdentity() {
				return identity;
			}

			public InvestStyleEntity getInvest_style() {
				return invest_style;
			}

			public int getId() {
				return id;
			}

			public String getName() {
				return name;
			}

			public String getEmail() {
				return email;
			}

			public int getInfluence() {
				return influence;
			}

			public String getAvatar() {
				return avatar;
			}

			public String getLocation() {
				return location;
			}

			public int getProfile_completion() {
				return profile_completion;
			}

			public int getGender() {
				return gender;
			}

			public String getPhone() {
				return phone;
			}

			public String getPitch() {
				return pitch;
			}

			public String getTitle() {
				return title;
			}

			public String getCompany() {
				return company;
			}

			public int getIs_entre() {
				return is_entre;
			}

			public int getIs_investor() {
				return is_investor;
			}

			public int getIs_authenticated() {
				return is_authenticated;
			}

			public int getHas_startup() {
				return has_startup;
			}

			public int getMeets_count() {
				return meets_count;
			}

			public int getFollow_startups_count() {
				return follow_startups_count;
			}

			public String getBalance() {
				return balance;
			}

			public int getExpert() {
				return expert;
			}

			public int getConsulting_fee() {
				return consulting_fee;
			}

			public String getConsulting_desc() {
				return consulting_desc;
			}

			public int getConsulting_comments_count() {
				return consulting_comments_count;
			}

			public String getLocation_list() {
				return location_list;
			}

			public int getRelationship() {
				return relationship;
			}

			public String getLast_status() {
				return last_status;
			}

			public String getInvite_comment_status() {
				return invite_comment_status;
			}

			/**
			 * Returns the stored list itself, not a copy, so adding or removing entries alters
			 * this bean's contents.
			 */
			public List<WorkExperiencesEntity> getWork_experiences() {
				return work_experiences;
			}

			public List<EduExperiencesEntity> getEdu_experiences() {
				return edu_experiences;
			}

			public List<String> getIndustry_list() {
				return industry_list;
			}

			public List<String> getInvest_rounds() {
				return invest_rounds;
			}

			public List<InvestCasesEntity> getInvest_cases() {
				return invest_cases;
			}

			/**
			 * Keeps company_per_year, fund_per_company and unit as separate Strings; nothing
			 * combines an amount with its unit, so callers format them together.
			 */
			public static class InvestStyleEntity {
				private int id;
				private String company_per_year;
				private String fund_per_company;
				private String unit;
				private String content;

				public void setId(int id) {
					this.id = id;
				}

				public void setCompany_per_year(String company_per_year) {
					this.company_per_year = company_per_year;
				}

				public void setFund_per_company(String fund_per_company) {
					this.fund_per_company = fund_per_company;
				}

				public void setUnit(String unit) {
					this.unit = unit;
				}

				public void setContent(String content) {
					this.content = content;
				}

				public int getId() {
					return id;
				}

				public String getCompany_per_year() {
					return company_per_year;
				}

				public String getFund_per_company() {
					return fund_per_company;
				}

				public String getUnit() {
					return unit;
				}

				public String getContent() {
					return content;
				}
			}

			/**
			 * Here amount is a String but unit is an int, unlike InvestStyleEntity, where unit is
			 * a String; code moving values between the two must convert types.
			 */
			public static class InvestCasesEntity {
				private int id;
				private String name;
				private String avatar;
				private String resume;
				private String round;
				private String amount;
				private int unit;
				/**
				 * invest_date is a list of strings rather than a single date, stored and returned
				 * as the given reference.
				 */
				private List<String> invest_date;

				public void setId(int id) {
					this.id = id;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setAvatar(String avatar) {
					this.avatar = avatar;
				}

				public void setResume(String resume) {
					this.resume = resume;
				}

				public void setRound(String round) {
					this.round = round;
				}

				public void setAmount(String amount) {
					this.amount = amount;
				}

				public void setUnit(int unit) {
					this.unit = unit;
				}

				public void setInvest_date(List<String> invest_date) {
					this.invest_date = invest_date;
				}

				public int getId() {
					return id;
				}

				public String getName() {
					return name;
				}

				public String getAvatar() {
					return avatar;
				}

				public String getResume() {
					return resume;
				}

				public String getRound() {
					return round;
				}

				public String getAmount() {
					return amount;
				}

				public int getUnit() {
					return unit;
				}

				/**
				 * Returns the stored list reference itself, so callers see and share any later
				 * edits.
				 */
				public List<String> getInvest_date() {
					return invest_date;
				}
			}

			/**
			 * from_date and to_date are free-form Strings with no check that one precedes the
			 * other or that either is set.
			 */
			public static class EduExperiencesEntity {
				private int id;
				private String school;
				private String degree;
				private String major;
				private String from_date;
				private String to_date;
				private String desc;

				public void setId(int id) {
					this.id = id;
				}

				public void setSchool(String school) {
					this.school = school;
				}

				public void setDegree(String degree) {
					this.degree = degree;
				}

				public void setMajor(String major) {
					this.major = major;
				}

				public void setFrom_date(String from_date) {
					this.from_date = from_date;
				}

				public void setTo_date(String to_date) {
					this.to_date = to_date;
				}

				public void setDesc(String desc) {
					this.desc = desc;
				}

				public int getId() {
					return id;
				}

				public String getSchool() {
					return school;
				}

				public String getDegree() {
					return degree;
				}

				public String getMajor() {
					return major;
				}

				public String getFrom_date() {
					return from_date;
				}

				public String getTo_date() {
					return to_date;
				}

				/**
				 * desc is returned as stored, with no trimming or length limit.
				 */
				public String getDesc() {
					return desc;
				}
			}

			/**
			 * Same date handling as EduExperiencesEntity, with company and title in place of
			 * school, degree and major.
			 */
			public static class WorkExperiencesEntity {
				private int id;
				private String company;
				private String title;
				private String from_date;
				private String to_date;
				private String desc;

				public void setId(int id) {
					this.id = id;
				}

				public void setCompany(String company) {
					this.company = company;
				}

				public void setTitle(String title) {
					this.title = title;
				}

				public void setFrom_date(String from_date) {
					this.from_date = from_date;
				}

				public void setTo_date(String to_date) {
					this.to_date = to_date;
				}

				public void setDesc(String desc) {
					this.desc = desc;
				}

				public int getId() {
					return id;
				}

				public String getCompany() {
					return company;
				}

				public String getTitle() {
					return title;
				}

				public String getFrom_date() {
					return from_date;
				}

				public String getTo_date() {
					return to_date;
				}

				public String getDesc() {
					return desc;
				}
			}
		}

		/**
		 * Here user_id is an int, while CrowdsDesBean's CrowdEntity keeps user_id as a String, so
		 * values from the two beans need conversion before comparing.
		 */
		public static class StartupEntity {
			private CrowdEntity crowd;
			private String avatar;
			private int id;
			private int user_id;
			private String name;
			private String features;
			private String resume;
			private String pitch;
			private String round;
			/**
			 * star is an int like its CrowdsDesBean counterpart, defaulting to 0 when unset.
			 */
			private int star;
			private String industry;
			private String location;
			private int meets_count;
			private int follows_count;
			private int visits_count;
			/**
			 * visit_status is a String while the three counts above it are ints that default to 0.
			 */
			private String visit_status;
			/**
			 * daily_recommend is an int defaulting to 0, with no range check.
			 */
			private int daily_recommend;
			private String model_type;

			public void setId(int id) {
				this.id = id;
			}

			public void setUser_id(int user_id) {
				this.user_id = user_id;
			}

			public void setAvatar(String avatar) {
				this.avatar = avatar;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setFeatures(String features) {
				this.features = features;
			}

			public void setResume(String resume) {
				this.resume = resume;
			}

			public void setPitch(String pitch) {
				this.pitch = pitch;
			}

			public void setRound(String round) {
				this.round = round;
			}

			/**
			 * This setter appears before its field; Java lets a method use a field declared later
			 * in the class body.
			 */
			public void setTeam_highlight(String team_highlight) {
				this.team_highlight = team_highlight;
			}


			private String team_highlight;
			/**
			 * created_at is kept as text; no date parsing happens here.
			 */
			private String created_at;

			public void setCreated_at(String created_at) {
				this.created_at = created_at;
			}

			public void setIndustry(String industry) {
				this.industry = industry;
			}

			public void setLocation(String location) {
				this.location = location;
			}

			public void setMeets_count(int meets_count) {
				this.meets_count = meets_count;
			}

			public void setFollows_count(int follows_count) {
				this.follows_count = follows_count;
			}

			public void setVisits_count(int visits_count) {
				this.visits_count = visits_count;
			}

			public void setVisit_status(String visit_status) {
				this.visit_status = visit_status;
			}

			public void setDaily_recommend(int daily_recommend) {
				this.daily_recommend = daily_recommend;
			}

			public void setStar(int star) {
				this.star = star;
			}

			public void setModel_type(String model_type) {
				this.model_type = model_type;
			}

			/**
			 * Replaces the nested crowd reference; passing null detaches it, and getCrowd then
			 * returns null.
			 */
			public void setCrowd(CrowdEntity crowd) {
				this.crowd = crowd;
			}

			public int getId() {
				return id;
			}

			public int getUser_id() {
				return user_id;
			}

			public String getAvatar() {
				return avatar;
			}

			public String getName() {
				return name;
			}

			public String getFeatures() {
				return features;
			}

			public String getResume() {
				return resume;
			}

			public String getPitch() {
				return pitch;
			}

			public String getRound() {
				return round;
			}

			public String getTeam_highlight() {
				return team_highlight;
			}

			public String getCreated_at() {
				return created_at;
			}

			public String getIndustry() {
				return industry;
			}

			public String getLocation() {
				return location;
			}

			public int getMeets_count() {
				return meets_count;
			}

			public int getFollows_count() {
				return follows_count;
			}

			public int getVisits_count() {
				return visits_count;
			}

			public String getVisit_status() {
				return visit_status;
			}

			public int getDaily_recommend() {
				return daily_recommend;
			}

			public int getStar() {
				return star;
			}

			public String getModel_type() {
				return model_type;
			}

			/**
			 * Returns the nested crowd, which is null until setCrowd runs, so getCrowd().getId()
			 * needs a null check first.
			 */
			public CrowdEntity getCrowd() {
				return crowd;
			}

			/**
			 * Shares its simple name with CrowdsDesBean.DataEntity.CrowdEntity but holds only an
			 * id, so code using both must qualify the name with its enclosing class.
			 */
			public static class CrowdEntity {
				private int id;

				public void setId(int id) {
					this.id = id;
				}

				/**
				 * Returns 0 when no id was set, the int default.
				 */
				public int getId() {
					return id;
				}
			}
		}
	}
}
