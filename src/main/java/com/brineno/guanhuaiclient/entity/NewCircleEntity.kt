/*
 * Defines a member-less class whose instances carry no data.
 */
package com.brineno.guanhuaiclient.entity

class NewCircleEntity
