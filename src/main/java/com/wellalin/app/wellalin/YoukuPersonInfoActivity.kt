/*
 * Supplies the inherited personal-info screen with one App entry, labelled as a settings item
 * about the phone's app list.
 */
package com.wellalin.app.wellalin

import com.wp.commonlib.enums.PersonEnum
import com.wp.person.PersonChild
import com.wp.person.PersonalInfoActivity

class YoukuPersonInfoActivity : PersonalInfoActivity() {

    override fun getAppList(): List<PersonChild> {
        return arrayListOf(
            PersonChild(PersonEnum.App, "设置", "手机应用列表", "用户自定义需要解锁的应用")
        )
    }
}
