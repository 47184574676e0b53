package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.SysNoti;
import cn.cyvobex.android_reminder.entry.SysNoti2;

import java.util.ArrayList;

public final class NotiConverter {
    public static ArrayList<SysNoti2> toSysNotiList(SysNoti noti) {
        ArrayList<SysNoti2> notis = new ArrayList<SysNoti2>();
        String category = noti.getCategory();
        if (category.equals("INTERACT")) {
            SysNoti2 noti2 = new SysNoti2();
            noti2.setCategory(category);
            noti2.setId(noti.getId());
            noti2.setAvatar(noti.getAvatar());
            noti2.setInteract(noti.getInteract());
            noti2.setSubject_header(noti.getSubject_header());
            noti2.setSubject_id(noti.getSubject_id());
            noti2.setSubject_name(noti.getSubject_name());
            noti2.setSubject_type(noti.getSubject_type());
            noti2.setTitle(noti.getTitle());
            noti2.setType(noti.getType());
            noti2.setTimestamp(noti.getTimestamp());
            notis.add(noti2);
        } else if (category.equals("READONLY") && noti.getAction_list() != null) {
            for (int i = 0; i < noti.getAction_list().length; i++) {
                SysNoti2 noti2 = new SysNoti2();
                try {
                    // 保留对CloneNotSupportedException的捕获
                    if (false) {
                        throw (CloneNotSupportedException) null;
                    }
                    noti2.setAction_list(noti.getAction_list()[i]);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                noti2.setCategory(category);
                noti2.setId(noti.getId());
                noti2.setInteract(noti.getInteract());
                noti2.setSubject_header(noti.getSubject_header());
                noti2.setSubject_id(noti.getSubject_id());
                noti2.setSubject_name(noti.getSubject_name());
                noti2.setSubject_type(noti.getSubject_type());
                noti2.setTitle(noti.getTitle());
                noti2.setType(noti.getType());
                notis.add(noti2);
            }
        }
        return notis;
    }
}
