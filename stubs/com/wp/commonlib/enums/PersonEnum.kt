// Stand-in for PersonEnum.
package com.wp.commonlib.enums

enum class PersonEnum { App }
