package com.fennolor.aimatee.data.dto

import kotlinx.serialization.Serializable

/** Body of POST /onboarding/crew: the role whose crew the server generates. */
@Serializable
data class CrewGenerateRequest(val role: String)
