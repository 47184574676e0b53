/*
 * Groups the templates in two nested classes. Tasks holds the finish-task, style-creation,
 * recommend and invite texts, and Style holds the share text. Every field is read through getters
 * only. Either group stays null unless it is filled in, so callers should check getTasks and
 * getStyle before reading from them.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * The app's texts from /app-utils/info, cached by JsonCacheDao: the share and invite templates.
 */
public class Info {
	private Tasks tasks;
	private Style style;

	public Tasks getTasks() {
		return tasks;
	}

	public Style getStyle() {
		return style;
	}

	public static class Tasks {
		private String finish_task_template;
		private String create_style_template;
		private String app_recommend_template;
		private String invite_sms_template;
		private String invite_weibo_template;

		public String getFinish_task_template() {
			return finish_task_template;
		}

		public String getCreate_style_template() {
			return create_style_template;
		}

		public String getApp_recommend_template() {
			return app_recommend_template;
		}

		public String getInvite_sms_template() {
			return invite_sms_template;
		}

		public String getInvite_weibo_template() {
			return invite_weibo_template;
		}
	}

	public static class Style {
		private String share_template;

		public String getShare_template() {
			return share_template;
		}
	}
}
