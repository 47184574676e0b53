package cn.cyvobex.android_reminder.adaptor.indicator;

/**
 * 标记接口，由分页适配器实现
 */
public interface IndicatorMarker {
}
