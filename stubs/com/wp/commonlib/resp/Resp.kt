// Stand-ins for the API server's answers and the line entries.
package com.wp.commonlib.resp

class NoChooseLineResp(val app_record: String)

class ShareResp(val url: String)

class VersionResp(val version_code: Long, val url: String)

class ChooseApiEntity(val label: String, val host: String)
