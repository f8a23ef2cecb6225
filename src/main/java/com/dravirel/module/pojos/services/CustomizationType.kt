/*
 * An enum of two constants, GROUP and ITEM, with no other members.
 */
package com.dravirel.module.pojos.services

enum class CustomizationType { GROUP, ITEM }
