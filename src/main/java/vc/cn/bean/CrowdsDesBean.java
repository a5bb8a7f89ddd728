/*
 * Holds a status code and a nested data payload that wraps one crowd record, reached as
 * getData().getCrowd(). Every member is a plain field with a setter and getter that store and
 * return values unchanged, with no validation or derived values. Each level starts null until its
 * setter runs, so callers must check getData() and getCrowd() before reading crowd fields.
 */
package vc.cn.bean;

public class CrowdsDesBean {
	/**
	 * Zero until setCode is called, since int fields default to 0; nothing here checks its value.
	 */
	private int code;

	/**
	 * Null until setData runs; getData returns whatever reference was last stored.
	 */
	private DataEntity data;

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * Middle layer with a single crowd field; it adds nothing but the nesting between the code and
	 * the crowd record.
	 */
	public static class DataEntity {
		private CrowdEntity crowd;

		public void setCrowd(CrowdEntity crowd) {
			this.crowd = crowd;
		}

		public CrowdEntity getCrowd() {
			return crowd;
		}

		/**
		 * Only id and star are ints; every other field, including money-like ones such as fee,
		 * finance, per_finance and funded_now, is a String, so any arithmetic on them needs
		 * parsing by the caller.
		 */
		public static class CrowdEntity {
			private int id;
			private String startup_id;
			private String user_id;
			/**
			 * Stays 0 when never set, which can't be told apart from a stored 0.
			 */
			private int star;
			private String name;
			private String intro;
			private String avatar;
			private String url;
			private String mini_slice;
			private String status;
			private String progress_rate;
			private String finance;
			private String per_finance;
			private String leader;
			private String fee;
			private String reserved;
			private String reservation_fee;
			private String funded_now;

			/**
			 * The funded_now and reservation_fee accessors sit out of the order used for the other
			 * fields; they still just store and return the value.
			 */
			public String getFunded_now() {
				return funded_now;
			}

			public void setFunded_now(String funded_now) {
				this.funded_now = funded_now;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setStartup_id(String startup_id) {
				this.startup_id = startup_id;
			}

			public void setUser_id(String user_id) {
				this.user_id = user_id;
			}

			public void setStar(int star) {
				this.star = star;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setIntro(String intro) {
				this.intro = intro;
			}

			public void setAvatar(String avatar) {
				this.avatar = avatar;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public void setMini_slice(String mini_slice) {
				this.mini_slice = mini_slice;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setProgress_rate(String progress_rate) {
				this.progress_rate = progress_rate;
			}

			public void setFinance(String finance) {
				this.finance = finance;
			}

			public void setPer_finance(String per_finance) {
				this.per_finance = per_finance;
			}

			public void setLeader(String leader) {
				this.leader = leader;
			}

			public void setFee(String fee) {
				this.fee = fee;
			}

			public void setReserved(String reserved) {
				this.reserved = reserved;
			}

			public int getId() {
				return id;
			}

			public String getStartup_id() {
				return startup_id;
			}

			public String getUser_id() {
				return user_id;
			}

			public int getStar() {
				return star;
			}

			public String getName() {
				return name;
			}

			public String getIntro() {
				return intro;
			}

			public String getAvatar() {
				return avatar;
			}

			public String getUrl() {
				return url;
			}

			public String getMini_slice() {
				return mini_slice;
			}

			public String getStatus() {
				return status;
			}

			public String getProgress_rate() {
				return progress_rate;
			}

			public String getFinance() {
				return finance;
			}

			public String getPer_finance() {
				return per_finance;
			}

			public String getLeader() {
				return leader;
			}

			public String getFee() {
				return fee;
			}

			public String getReservation_fee() {
				return reservation_fee;
			}

			public void setReservation_fee(String reservation_fee) {
				this.reservation_fee = reservation_fee;
			}

			public String getReserved() {
				return reserved;
			}
		}
	}
}
