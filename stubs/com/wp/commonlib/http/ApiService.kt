// Stand-in for ApiService: JSON by HTTP from the line in use, or from the host in api.host.
package com.wp.commonlib.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.resp.NoChooseLineResp
import com.wp.commonlib.resp.ShareResp
import com.wp.commonlib.resp.VersionResp
import org.json.JSONObject
import java.net.URL

object ApiService {

    abstract class OnFinishListener<T> {
        abstract fun onResp(t: T?)
    }

    abstract class OnLoadApiResp {
        abstract fun onResp()
    }

    fun getInstance(context: Context) = this

    fun checkApi(listener: OnLoadApiResp) = listener.onResp()

    fun getNoChooseLine(listener: OnFinishListener<NoChooseLineResp>) =
        get("record.json", listener) { NoChooseLineResp(it.getString("app_record")) }

    fun getShareList(listener: OnFinishListener<List<ShareResp>>) = get("share.json", listener) {
        val data = it.getJSONArray("data")
        List(data.length()) { i -> ShareResp(data.getJSONObject(i).getString("url")) }
    }

    fun getNewVersion(listener: OnFinishListener<VersionResp>) =
        get("version.json", listener) { VersionResp(it.getLong("version_code"), it.getString("url")) }

    private fun <T> get(path: String, listener: OnFinishListener<T>, parse: (JSONObject) -> T) = Thread {
        val host = System.getProperty("api.host") ?: Url.api.host
        val t = runCatching { parse(JSONObject(URL("http://$host/$path").readText())) }.getOrNull()
        Handler(Looper.getMainLooper()).post { listener.onResp(t) }
    }.start()
}
