/*
 * Defines an empty class whose instances carry no fields at all.
 */
package com.brineno.guanhuaiclient.entity

class AllQuestionRecordEntity
