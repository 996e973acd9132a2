/*
 * Holds a paper question's content: its options and its sub-questions, each carrying its own cover
 * and resource file.
 */
package eeui.android.iflytekHyapp.module.sync.dto.source;

import eeui.android.iflytekHyapp.module.sync.dto.source.paper.OptionDTO;
import eeui.android.iflytekHyapp.module.sync.dto.source.paper.QuestionDTO;

import java.util.List;

/**
 * The content of a paper question: its options and questions, with their files.
 */
public class QuestionUrlDTO {
    /**
     * The list is null when the content has no options. Callers check it before looping over it.
     */
    private List<OptionDTO> options;
    private List<QuestionDTO> questions;

    public List<OptionDTO> getOptions() {
        return options;
    }

    public void setOptions(List<OptionDTO> options) {
        this.options = options;
    }

    public List<QuestionDTO> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionDTO> questions) {
        this.questions = questions;
    }
}
