package com.dravirel.module.utils

enum class App {
    Whatsapp {
        override val scheme= "whatsapp://"
        override val packageName = "com.whatsapp"
        override fun messageUri(phone: String) = "https://wa.me/$phone"
    },
    Facebook {
        override val scheme = "fb://"
        override val packageName = "com.facebook.katana"
        override fun messageUri(userId: String) = "fb-messenger://user/$userId"
    },
    LINE_HTTPS {
        override val scheme = "https://line.me"
        override val packageName = "jp.naver.line.android"
        override fun messageUri(userId: String) =""
    },
    /**
     * Shares its package name with LINE_HTTPS and differs only in scheme.
     */
    LINE {
        override val scheme = "line://"
        override val packageName = "jp.naver.line.android"
        override fun messageUri(userId: String) = ""
    };

    abstract fun messageUri(phone: String): String
    abstract val packageName: String
    abstract val scheme: String
}
