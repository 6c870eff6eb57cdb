/*
 * Supplies the shared choose-API dialog with its fixed list of selectable hosts and the entry it
 * starts from. Each ChooseApiEntity pairs a Chinese region label with a host name. The dialog
 * logic and the reporting of a pick to the OnChooseNetListener live in BaseChooseApiDialog.
 */
package com.wellalin.app.wellalin.dialog

import android.content.Context
import com.wp.commonlib.dialog.BaseChooseApiDialog
import com.wp.commonlib.dialog.LineCheckNetworkDialog
import com.wp.commonlib.resp.ChooseApiEntity

class ChooseApiDialog(
    context: Context,
    listener: LineCheckNetworkDialog.OnChooseNetListener
) : BaseChooseApiDialog(context, listener) {

    /**
     * Returns 39 entries in this order: one default host and six general hosts, then two hosts
     * each for fourteen regions, then four backup hosts under two labels. Paired entries share a
     * label and differ only in the host. For example, 中国大陆 appears twice, with the -1 and -2
     * hosts. A new list is built on every call.
     */
    override fun getApiList(): List<ChooseApiEntity> {
        return arrayListOf(
            ChooseApiEntity("默认区域", "app.primary-host.example"),
            ChooseApiEntity("通用区域", "any-app-1.primary-host.example"),
            ChooseApiEntity("通用区域", "any-app-2.primary-host.example"),
            ChooseApiEntity("通用区域(亚马逊云)", "amazon-cloudfront-app.primary-host.example"),
            ChooseApiEntity("通用区域(腾讯云)", "qcloud-ecdn-app.primary-host.example"),
            ChooseApiEntity("通用区域(阿里云)", "aliyun-dcdn-app.primary-host.example"),
            ChooseApiEntity("通用区域(百度云)", "baiduyun-drcdn-app.primary-host.example"),
            ChooseApiEntity("中国大陆", "mainland-app-1.primary-host.example"),
            ChooseApiEntity("中国大陆", "mainland-app-2.primary-host.example"),
            ChooseApiEntity("港澳台(中国·香港)", "hongkong-app-1.primary-host.example"),
            ChooseApiEntity("港澳台(中国·香港)", "hongkong-app-2.primary-host.example"),
            ChooseApiEntity("亚太东南(新加坡·新加坡)", "singapore-app-1.primary-host.example"),
            ChooseApiEntity("亚太东南(新加坡·新加坡)", "singapore-app-2.primary-host.example"),
            ChooseApiEntity("亚太东南(泰国·曼谷)", "bangkok-app-1.primary-host.example"),
            ChooseApiEntity("亚太东南(泰国·曼谷)", "bangkok-app-2.primary-host.example"),
            ChooseApiEntity("亚太东南(印尼·雅加达)", "jakarta-app-1.primary-host.example"),
            ChooseApiEntity("亚太东南(印尼·雅加达)", "jakarta-app-2.primary-host.example"),
            ChooseApiEntity("亚太南部(印度·孟买)", "mumbai-app-1.primary-host.example"),
            ChooseApiEntity("亚太南部(印度·孟买)", "mumbai-app-2.primary-host.example"),
            ChooseApiEntity("亚太东北(韩国·首尔)", "seoul-app-1.primary-host.example"),
            ChooseApiEntity("亚太东北(韩国·首尔)", "seoul-app-2.primary-host.example"),
            ChooseApiEntity("亚太东北(日本·东京)", "tokyo-app-1.primary-host.example"),
            ChooseApiEntity("亚太东北(日本·东京)", "tokyo-app-2.primary-host.example"),
            ChooseApiEntity("美国东部(美国·弗吉尼亚)", "virginia-app-1.primary-host.example"),
            ChooseApiEntity("美国东部(美国·弗吉尼亚)", "virginia-app-2.primary-host.example"),
            ChooseApiEntity("美国西部(美国·硅谷)", "siliconvalley-app-1.primary-host.example"),
            ChooseApiEntity("美国西部(美国·硅谷)", "siliconvalley-app-2.primary-host.example"),
            ChooseApiEntity("南美地区(巴西·圣保罗)", "saintpaul-app-1.primary-host.example"),
            ChooseApiEntity("南美地区(巴西·圣保罗)", "saintpaul-app-2.primary-host.example"),
            ChooseApiEntity("北美地区(加拿大·多伦多)", "toronto-app-1.primary-host.example"),
            ChooseApiEntity("北美地区(加拿大·多伦多)", "toronto-app-2.primary-host.example"),
            ChooseApiEntity("欧洲地区(德国·法兰克福)", "frankfurt-app-1.primary-host.example"),
            ChooseApiEntity("欧洲地区(德国·法兰克福)", "frankfurt-app-2.primary-host.example"),
            ChooseApiEntity("欧洲地区(俄罗斯·莫斯科)", "moscow-app-1.primary-host.example"),
            ChooseApiEntity("欧洲地区(俄罗斯·莫斯科)", "moscow-app-2.primary-host.example"),
            ChooseApiEntity("备用区域(中国·香港)", "app.backup-host-a.example"),
            ChooseApiEntity("备用区域(中国·香港)", "app.backup-host-b.example"),
            ChooseApiEntity("备用区域(美国·硅谷)", "app.backup-host-c.example"),
            ChooseApiEntity("备用区域(美国·硅谷)", "app.backup-host-d.example"),
        )
    }

    /**
     * Builds a new entity with the same label and host as the list's first element. This value is
     * not read from getApiList, so change both together when the default changes.
     */
    override fun getFirstEntity(): ChooseApiEntity {
        return ChooseApiEntity("默认区域", "app.primary-host.example")
    }
}
