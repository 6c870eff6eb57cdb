// Stand-in for Url: the API line in use and its pages.
package com.wp.commonlib.http.api

class Url(val host: String) {
    val MAIN = "http://$host/"
    val PRIVACY = MAIN + "privacy?app=wellalin"
    val RULE = MAIN + "rule"
    val HELP = MAIN + "help"
    val SERVICE = MAIN + "service"

    companion object {
        var api = Url("app.primary-host.example")
    }
}
