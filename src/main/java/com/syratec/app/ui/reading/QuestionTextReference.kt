/*
 * Returns the view model's setQuestionText as a bound function reference.
 */
package com.syratec.app.ui.reading

@Suppress("RedundantLambdaArrow")
private fun QuestionTextReference(viewModel: ReadingFormViewModel) =
    viewModel::setQuestionText
