/*
 * Flattens one system notification into list items for display. An interact notification becomes a
 * single item that carries its avatar and timestamp. A read-only notification becomes one item per
 * entry of its action list, and each item shares the parent's id, title, type and subject fields.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.entry.SysNoti;
import cn.cyvobex.android_reminder.entry.SysNotiItem;

import java.util.ArrayList;

public final class NotiConverter {
    public static ArrayList<SysNotiItem> toSysNotiList(SysNoti noti) {
        ArrayList<SysNotiItem> notis = new ArrayList<SysNotiItem>();
        String category = noti.getCategory();
        // Any other category, or a read-only notification with no action list, returns an empty
        // list rather than null.
        if (category.equals(Constants.INTERACT)) {
            SysNotiItem item = new SysNotiItem();
            item.setCategory(category);
            item.setId(noti.getId());
            item.setAvatar(noti.getAvatar());
            item.setInteract(noti.getInteract());
            item.setSubject_header(noti.getSubject_header());
            item.setSubject_id(noti.getSubject_id());
            item.setSubject_name(noti.getSubject_name());
            item.setSubject_type(noti.getSubject_type());
            item.setTitle(noti.getTitle());
            item.setType(noti.getType());
            item.setTimestamp(noti.getTimestamp());
            notis.add(item);
        } else if (category.equals(Constants.READONLY) && noti.getAction_list() != null) {
            for (int i = 0; i < noti.getAction_list().length; i++) {
                SysNotiItem item = new SysNotiItem();
                item.setAction_list(noti.getAction_list()[i]);
                item.setCategory(category);
                item.setId(noti.getId());
                item.setInteract(noti.getInteract());
                item.setSubject_header(noti.getSubject_header());
                item.setSubject_id(noti.getSubject_id());
                item.setSubject_name(noti.getSubject_name());
                item.setSubject_type(noti.getSubject_type());
                item.setTitle(noti.getTitle());
                item.setType(noti.getType());
                notis.add(item);
            }
        }
        return notis;
    }
}
