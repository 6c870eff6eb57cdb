/*
 * Robolectric tests that drive the real screens and dialogs against a local HTTP server. setUp
 * starts a server on a free port, which answers each path with the file of that path under
 * stubs/server. It then points api.host at that server and builds AboutActivity. The ApiService
 * stub fetches on background threads and posts results to the main looper, so idleUntil and click
 * poll while idling that looper. Expected texts come from those files and from the Url stub's
 * default line.
 */
package com.wellalin.app.wellalin

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.wellalin.app.R
import com.wellalin.app.wellalin.about.AboutActivity
import com.wellalin.app.wellalin.dialog.AgreeDialog
import com.wellalin.app.wellalin.dialog.ChooseApiDialog
import com.wellalin.app.wellalin.utils.UpdateManager
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.log.EnvLogActivity
import com.wp.commonlib.resp.VersionResp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private lateinit var about: AboutActivity

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is read back from address.
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).run {
            createContext("/") {
                // A length of 0 selects a chunked body, so the file can be streamed without
                // knowing its size; a path with no file makes readBytes throw inside the handler.
                it.sendResponseHeaders(200, 0)
                it.responseBody.use { out -> out.write(File("stubs/server" + it.requestURI.path).readBytes()) }
            }
            start()
            // The ApiService stub reads this property before Url.api.host, so requests come here
            // whichever line a test chooses.
            System.setProperty("api.host", "127.0.0.1:" + address.port)
        }
        about = buildActivity(AboutActivity::class.java).setup().get()
    }

    private fun view(id: Int) = about.findViewById<TextView>(id)

    /**
     * Runs 500 rounds of up to 10 ms each, about 5 s in all, idling the main looper every round so
     * posted callbacks run; after done turns true the remaining rounds only idle.
     */
    private fun idleUntil(done: () -> Boolean) = repeat(500) {
        if (!done()) Thread.sleep(10)
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Clicks, waits until a started activity is recorded, then takes that intent off the queue.
     */
    private fun click(id: Int): Intent {
        view(id).performClick()
        idleUntil { shadowOf(about).peekNextStartedActivity() != null }
        return shadowOf(about).nextStartedActivity
    }

    /**
     * Finds the RadioGroup inside the latest dialog: content frame, then its ScrollView, then the
     * group, matching how BaseChooseApiDialog builds its view.
     */
    private fun lines() = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
        .let { (it.getChildAt(0) as ViewGroup).getChildAt(0) as RadioGroup }

    @Test
    fun splashLeadsThroughBothDialogsToAbout() {
        val splash = buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<TextView>(R.id.tvAgree).performClick()
        // Tapping a line runs the chooser's callback, the only place where SplashActivity starts
        // About and finishes.
        lines().getChildAt(1).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(true, splash.isFinishing)
    }

    @Test
    fun agreeDialogLinksAndAnswers() {
        var agreed = 0
        // Two dialogs on one screen, one refused and one accepted, so the count must end at 1 and
        // both popups must be detached, with parent null.
        val dialogs = List(2) { AgreeDialog(about) { agreed++ }.apply { show() } }
        val info = dialogs[0].findViewById<TextView>(R.id.tvInfo)
        val text = info.text as Spanned
        // The prompt is exactly 16 characters (4 plus two 6-character titles), so this range
        // covers both links; each click is expected to start a page with the agreement URL and
        // then the privacy URL.
        val pages = text.getSpans(0, 16, ClickableSpan::class.java).map {
            it.onClick(info)
            shadowOf(about).nextStartedActivity.getStringExtra("url")
        }
        dialogs[0].findViewById<TextView>(R.id.tvNotAgree).performClick()
        dialogs[1].findViewById<TextView>(R.id.tvAgree).performClick()
        val expected = listOf("是否同意《用户协议》《隐私政策》", Url.api.RULE, Url.api.PRIVACY, 1, null, null)
        assertEquals(expected, listOf("$text") + pages + agreed + dialogs.map { it.parent })
    }

    @Test
    fun lineChooserListsLinesAndPutsTheTappedOneInUse() {
        var chosen = ""
        // The stub's button handler sets Url.api before calling back, so the chosen host and
        // Url.api.host are expected to match.
        ChooseApiDialog(about) { chosen = it.host }.show()
        val group = lines()
        val default = group.findViewById<TextView>(group.checkedRadioButtonId).text
        // The expected count, the default checked entry and child 8's host hold for
        // ChooseApiDialog's list as it stands; editing that list means updating them.
        group.getChildAt(8).performClick()
        val expected = listOf(39, "默认区域\napp.primary-host.example", "mainland-app-2.primary-host.example", chosen)
        assertEquals(expected, listOf(group.childCount, "$default", chosen, Url.api.host))
    }

    @Test
    fun aboutShowsTitleVersionBuildTimeAndRecord() {
        // The record line is filled only after a server answer, so the test waits for it before
        // reading the texts.
        idleUntil { view(R.id.tv_record).text.isNotEmpty() }
        val texts = listOf(R.id.tv_version, R.id.tv_version2, R.id.textView, R.id.tv_record).map { "${view(it).text}" }
        assertEquals(listOf("关于", "1.0", "当前版本：1.0", "2026年06月06日18:52:02", "ICP备00000000号"), listOf("${about.title}") + texts)
    }

    @Test
    fun checkUpdateGetsInstallPermissionThenDownloadsOrSaysUpToDate() {
        // With no install permission yet, the first click asks for it. Granting it and delivering
        // the result is expected to reach UpdateManager.onActivityResult and start the download
        // view.
        val permission = click(R.id.rl_check)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, permission.action)
        shadowOf(about.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(about).receiveResult(permission, Activity.RESULT_OK, null)
        assertEquals("http://app.primary-host.example/app.apk", shadowOf(about).nextStartedActivity.dataString)
        // Version code 1 is expected not to exceed the installed code, giving the up-to-date
        // toast.
        UpdateManager.checkUpdate(about, VersionResp(1, ""))
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheFirstEntrysUrl() {
        // The click starts a chooser, and the actual send intent sits in its EXTRA_INTENT, whose
        // text must be the first share entry's URL.
        val send = click(R.id.rl_share).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("http://app.primary-host.example/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun linksAndRowsOpenTheirPages() {
        // Each view must open a page with the matching title and URL; the last one expects the
        // privacy URL with an sdk query added.
        val pages = listOf(R.id.tv_main, R.id.tv_privacy, R.id.tv_agreement, R.id.rl_help, R.id.rl_service, R.id.rl_privacy_sdk)
            .map(::click)
        Url.api.run {
            val expected = listOf("官方网站 $MAIN", "隐私政策 $PRIVACY", "用户协议 $RULE", "帮助 $HELP", "客服 $SERVICE", "隐私政策 $PRIVACY&sdk=explicitly_declared")
            assertEquals(expected, pages.map { it.getStringExtra("title") + " " + it.getStringExtra("url") })
        }
    }

    @Test
    fun logOpensTheEnvironmentLog() {
        assertEquals(EnvLogActivity::class.java.name, click(R.id.tv_log).component!!.className)
    }

    @Test
    fun personOpensTheInfoScreen() {
        assertEquals(YoukuPersonInfoActivity::class.java.name, click(R.id.rl_person).component!!.className)
    }
}
