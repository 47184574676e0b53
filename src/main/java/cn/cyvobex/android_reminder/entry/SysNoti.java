/*
 * Holds one received notification as it came in, with no setters except ActionList.setDescription.
 * Interact, with its Button array, describes how the notification can be answered. ActionList
 * describes one reported action and can be cloned, so a copy can be edited without touching the
 * element in action_list. SysNotiItem takes these nested objects over, cloning ActionList and
 * sharing Interact.
 */
package cn.cyvobex.android_reminder.entry;

/**
 * A notification as /app-notify/get sends it. An INTERACT notification carries interact (the
 * buttons to answer it); a READONLY one carries action_list, one entry for each user action it
 * reports. NotiConverter expands it into SysNotiItem rows.
 */
public class SysNoti {
	private String avatar;
	private String category;
	private int id;
	private Interact interact;
	private String subject_header;
	private int subject_id;
	private String subject_name;
	private String subject_type;
	private String timestamp;
	private String title;
	private String type;
	/**
	 * The getter hands out this array itself, so changes made through it show up in this
	 * notification.
	 */
	private ActionList[] action_list;

	public ActionList[] getAction_list() {
		return action_list;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCategory() {
		return category;
	}

	public int getId() {
		return id;
	}

	public Interact getInteract() {
		return interact;
	}

	public String getSubject_header() {
		return subject_header;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public String getSubject_type() {
		return subject_type;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	/**
	 * How an INTERACT notification is answered: type "confirm" (one button labelled btn_text) or
	 * "buttons" (each with the tag sent to /app-notify/callback and its text).
	 */
	public static class Interact {
		private String type;
		private String btn_text;
		private Button[] buttons;

		public String getType() {
			return type;
		}

		public String getBtn_text() {
			return btn_text;
		}

		public Button[] getButtons() {
			return buttons;
		}

		@Override
		public String toString() {
			// Buttons are left out, so two Interacts with different buttons can print the same.
			return "Interact [type=" + type + ", btn_text=" + btn_text + "]";
		}

		public static class Button {
			private String tag;
			private String text;

			public String getTag() {
				return tag;
			}

			public String getText() {
				return text;
			}
		}
	}

	/**
	 * One user action of a READONLY notification; the description may end in "[timestamp]".
	 */
	public static class ActionList implements Cloneable {
		private int user_id;
		private String user_name;
		private String user_avatar;
		private String description;

		public int getUser_id() {
			return user_id;
		}

		public String getUser_name() {
			return user_name;
		}

		public String getUser_avatar() {
			return user_avatar;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * SysNotiItem calls this only on its own clone, so the element in SysNoti's array keeps
		 * its full text.
		 */
		public void setDescription(String description) {
			this.description = description;
		}

		@Override
		public ActionList clone() {
			try {
				return (ActionList) super.clone();
			} catch (CloneNotSupportedException e) {
				// Cannot happen because the class implements Cloneable; wrapping the exception
				// keeps clone free of a checked exception for its callers.
				throw new AssertionError(e);
			}
		}

		@Override
		public String toString() {
			return "ActionList [user_id=" + user_id + ", user_name=" + user_name
					+ ", description=" + description + "]";
		}
	}
}
