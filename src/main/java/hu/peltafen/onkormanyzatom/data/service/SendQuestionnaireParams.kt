/*
 * Body submitting the answers to one questionnaire, identified by its id.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer

data class SendQuestionnaireParams(val questionnaireId: Long, val answers: List<SubmitAnswer>)
