// Stand-ins for the personal-info library: the screen lists getAppList().
package com.wp.person

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.wp.commonlib.enums.PersonEnum

class PersonChild(type: PersonEnum, val title: String, val name: String, val desc: String)

object PersonManager {

    fun toPerson(context: Context, cls: Class<out PersonalInfoActivity>) = context.startActivity(Intent(context, cls))
}

abstract class PersonalInfoActivity : Activity() {

    abstract fun getAppList(): List<PersonChild>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = getAppList().joinToString("\n") { "${it.title} / ${it.name} / ${it.desc}" }
        })
    }
}
