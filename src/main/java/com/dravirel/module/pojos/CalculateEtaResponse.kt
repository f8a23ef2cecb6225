package com.dravirel.module.pojos

/** The minutes a delivery to the given place would take. */
class CalculateEtaResponse {
    var promiseTime = 0
}
