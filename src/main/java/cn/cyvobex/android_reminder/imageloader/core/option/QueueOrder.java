package cn.cyvobex.android_reminder.imageloader.core.option;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * The order in which queued image requests run.
 */
public enum QueueOrder {
	/** First asked, first loaded. */
	FIFO(QueueProcessingType.FIFO);

	final QueueProcessingType type;

	QueueOrder(QueueProcessingType type) {
		this.type = type;
	}

	public QueueProcessingType toProcessingType() {
		return type;
	}
}
