package com.dravirel.module.utils

/** The keys the server environment is kept under, in the "dravirel_preferences_version" file. */
enum class PrefEnvironment(val value: String) {
    ENVIRONMENT("environment"),
    IS_ENVIRONMENT_SET("isEnvironmentSet")
}
