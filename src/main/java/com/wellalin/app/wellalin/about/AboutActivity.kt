/*
 * Runs the About screen and implements the AboutView callbacks (setVersion, setShare) for its
 * AboutPresenter. initView underlines the link texts, installs and starts the presenter, wires
 * focus, and fetches a record line to show. The update and share clicks go to the presenter. The
 * link and help rows wait for apiService.checkApi to answer, then open a WebViewActivity whose
 * title and address follow the clicked view's id. The click handlers dereference the presenter
 * with !!, so they rely on initView having installed it.
 */
package com.wellalin.app.wellalin.about

import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.wellalin.app.R
import com.wellalin.app.databinding.ActivityAboutBinding
import com.wellalin.app.wellalin.YoukuPersonInfoActivity
import com.wellalin.app.wellalin.base.mvp.MvpActivity
import com.wellalin.app.wellalin.utils.ShareUtil
import com.wellalin.app.wellalin.utils.UpdateManager
import com.wellalin.app.wellalin.web.WebViewActivity
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.log.EnvLogActivity
import com.wp.commonlib.resp.NoChooseLineResp
import com.wp.commonlib.resp.ShareResp
import com.wp.commonlib.utils.FocusViewManager
import com.wp.person.PersonManager

class AboutActivity : MvpActivity<AboutPresenter, ActivityAboutBinding>(), AboutView {

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    /**
     * Shows the same version twice: bare in tvVersion, and after a "current version" prefix in
     * tvVersion2.
     */
    override fun setVersion(version: String) {
        binding.tvVersion.text = version
        binding.tvVersion2.text = "当前版本：" + version
    }

    override fun initView() {
        // Assigning flags replaces every existing paint flag with the underline flag alone,
        // instead of adding the underline to them.
        binding.tvMain.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvLog.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        setTitle("关于")
        // setPresenter returns the presenter it installs, so start() runs on it at once; later
        // getPresenter()!! calls depend on this step.
        setPresenter(AboutPresenter(this))!!.start()

        binding.textView.text = "2026年06月06日18:52:02"

        FocusViewManager.setFocusWithLineBg(
            binding.rlCheck,
            binding.rlHelp,
            binding.rlService,
            binding.rlShare,
            binding.tvMain,
            binding.tvAgreement,
            binding.tvPrivacy
        )
        // Pressing up from mIcon moves focus to the agreement link, which joins it to the focus
        // chain set just above.
        mIcon.setNextFocusUpId(R.id.tv_agreement)

        // Fills tvRecord when the response arrives; a null response gives a null through the safe
        // call and so clears the text.
        ApiService.getInstance(this)
            .getNoChooseLine(object : ApiService.OnFinishListener<NoChooseLineResp>() {
                override fun onResp(t: NoChooseLineResp?) {
                    binding.tvRecord.text = t?.app_record
                }
            })

        binding.tvLog.setOnClickListener {
            startActivity(Intent(this, EnvLogActivity::class.java))
        }
        binding.rlPerson.setOnClickListener {
            PersonManager.toPerson(this, YoukuPersonInfoActivity::class.java)
        }
    }

    /**
     * Both click handlers only hand off to the presenter; share data returns through setShare, and
     * update results can come back through onActivityResult.
     */
    override fun checkUpdate(view: View) {
        getPresenter()!!.checkUpdate()
    }

    override fun share(view: View) {
        getPresenter()!!.getShare()
    }

    override fun toWebView(view: View) {
        // The id-to-page mapping runs inside checkApi's callback, so no page opens until that
        // check responds.
        apiService.checkApi(object : ApiService.OnLoadApiResp() {
            override fun onResp() {
                var title: String? = null
                var url: String? = null
                when (view.id) {
                    R.id.tv_main -> {
                        title = "官方网站"
                        url = Url.api.MAIN
                    }
                    R.id.tv_privacy -> {
                        title = "隐私政策"
                        url = Url.api.PRIVACY
                    }
                    R.id.tv_agreement -> {
                        title = "用户协议"
                        url = Url.api.RULE
                    }
                    R.id.rl_help -> {
                        title = "帮助"
                        url = Url.api.HELP
                    }
                    R.id.rl_service -> {
                        title = "客服"
                        url = Url.api.SERVICE
                    }
                    R.id.rl_privacy_sdk -> {
                        title = "隐私政策"
                        // Appends "&sdk=explicitly_declared" to the privacy address, which joins
                        // correctly only if PRIVACY already carries a query string.
                        url = Url.api.PRIVACY + "&sdk=explicitly_declared"
                    }
                }
                WebViewActivity.startSelf(this@AboutActivity, url, title)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes on to UpdateManager whatever its request code, after the superclass
        // has handled it.
        UpdateManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun setShare(resp: List<ShareResp>) {
        // Only the first entry's url is shared; an empty list throws at resp[0].
        ShareUtil.shareTxt(this, resp[0].url)
    }
}
