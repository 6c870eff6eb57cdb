/*
 * Base for screens that inflate their layout into a ScrollView, put the app icon in the action
 * bar, build their binding by reflection and then call initView. B is read from the direct
 * superclass's second type argument, so a subclass must extend MvpActivity directly and name a
 * class with a static bind(View).
 */
package com.wellalin.app.wellalin.base.mvp

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import com.wellalin.app.R
import com.wp.commonlib.http.ApiService
import java.lang.reflect.ParameterizedType

abstract class MvpActivity<P, B : Any> : Activity() {

    lateinit var binding: B
    lateinit var mIcon: ImageView
    val apiService = ApiService
    private var mPresenter: P? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ScrollView(this).apply { layoutInflater.inflate(getLayoutId(), this) })
        // The action bar is the title bar.
        mIcon = ImageView(this).apply { setImageResource(R.drawable.ic_icon) }
        mIcon.isFocusable = true
        // actionBar!! throws if the theme gives the activity no action bar.
        actionBar!!.setDisplayShowCustomEnabled(true)
        actionBar!!.customView = mIcon
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        // The content frame is the root, so the binding's lookups reach the layout inflated under
        // the ScrollView.
        binding = type.getMethod("bind", View::class.java).invoke(null, findViewById(android.R.id.content)) as B
        initView()
    }

    fun setPresenter(p: P): P = p.also { mPresenter = it }

    fun getPresenter(): P? = mPresenter
}
