/*
 * Holds one student's quiz results for a book: the student's identity, reading counters, a status
 * code and a quiz phase that tallies totals and keeps the question list. Each question carries its
 * type, title, given answer, a right-or-wrong flag and two option lists. It reports its type
 * through getItemType so an adapter list can pick a layout for each kind of question. The
 * questions and both option types implement Serializable, while the outer entity and QuizPhaseBean
 * do not. Every member is a plain field behind a getter and setter; nothing is computed or
 * validated.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class UnifiedBookLoadExamQuestionListEntity {

    private String StudentId;
    private String StudentName;
    private String Avatar;
    /**
     * Kept as the raw string received; it is not parsed into a date or time here.
     */
    private String RedingStartTime;
    private int ReadNum;
    private int Times;
    private int TotalMinutes;
    /**
     * Status is an int code with no constants defined for it in this class, unlike the question
     * Type below.
     */
    private int Status;
    /**
     * QuizPhase stays null until set, so code that reads its counters or QuizList must handle an
     * absent phase.
     */
    private QuizPhaseBean QuizPhase;
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getRedingStartTime() {
        return RedingStartTime;
    }

    public void setRedingStartTime(String redingStartTime) {
        RedingStartTime = redingStartTime;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int readNum) {
        ReadNum = readNum;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int times) {
        Times = times;
    }

    public int getTotalMinutes() {
        return TotalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        TotalMinutes = totalMinutes;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public QuizPhaseBean getQuizPhase() {
        return QuizPhase;
    }

    public void setQuizPhase(QuizPhaseBean quizPhase) {
        QuizPhase = quizPhase;
    }

    /**
     * The tallies are stored, not derived. TotalNum need not equal the size of QuizList, and
     * RightNum is not recounted from each question's IsRight flag.
     */
    public static class QuizPhaseBean {

        private int TotalNum;
        private int AnsweredNum;
        private int RightNum;
        /**
         * SimpleAnswerNum is a separate int; nothing here ties it to the questions whose Type is
         * SHORT_ANSWER_QUESTIONS.
         */
        private int SimpleAnswerNum;
        private List<QuizListBean> QuizList;

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int totalNum) {
            TotalNum = totalNum;
        }

        public int getAnsweredNum() {
            return AnsweredNum;
        }

        public void setAnsweredNum(int answeredNum) {
            AnsweredNum = answeredNum;
        }

        public int getRightNum() {
            return RightNum;
        }

        public void setRightNum(int rightNum) {
            RightNum = rightNum;
        }

        public int getSimpleAnswerNum() {
            return SimpleAnswerNum;
        }

        public void setSimpleAnswerNum(int simpleAnswerNum) {
            SimpleAnswerNum = simpleAnswerNum;
        }

        public List<QuizListBean> getQuizList() {
            return QuizList;
        }

        public void setQuizList(List<QuizListBean> quizList) {
            QuizList = quizList;
        }

        /**
         * Question row that doubles as a multi-type list item. Java serialization needs every
         * object reachable from it to be Serializable, and both option types in its lists are.
         * With no serialVersionUID declared, Java computes one from the class shape, so adding or
         * removing members changes that value.
         */
        public static class QuizListBean implements MultiItemEntity,Serializable{
            /**
             * Question types; the type also serves as the list item view type.
             */
            public static final int MULTIPLE_CHOICE = 1;
            public static final int COMPLETION = 2;
            public static final int JMIX = 3;
            public static final int MATCHING = 4;
            /**
             * The codes jump from 4 to 9, and a Type value outside these five is still stored and
             * returned as the item type.
             */
            public static final int SHORT_ANSWER_QUESTIONS = 9;

            private String QuestionId;
            private int OrderNo;
            /**
             * Type feeds both getType and getItemType, so a question with Type 3 reports view type
             * 3 (JMIX), and setType changes the view type the item reports.
             */
            private int Type;
            private String Title;
            private String Answer;
            /**
             * The getter is isIsRight because the field itself starts with Is, so bean-style
             * introspection sees a property named isRight.
             */
            private boolean IsRight;
            /**
             * QuestionOptions and TargetOptions use distinct element types with identical fields,
             * so a list of one cannot be passed where the other is expected.
             */
            private List<QuestionOptionsBean> QuestionOptions;
            private List<TargetOptionsBean> TargetOptions;

            public List<TargetOptionsBean> getTargetOptions() {
                return TargetOptions;
            }

            public void setTargetOptions(List<TargetOptionsBean> targetOptions) {
                TargetOptions = targetOptions;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }

            public int getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(int orderNo) {
                OrderNo = orderNo;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String answer) {
                Answer = answer;
            }

            public boolean isIsRight() {
                return IsRight;
            }

            public void setIsRight(boolean isRight) {
                IsRight = isRight;
            }

            public List<QuestionOptionsBean> getQuestionOptions() {
                return QuestionOptions;
            }

            public void setQuestionOptions(List<QuestionOptionsBean> questionOptions) {
                QuestionOptions = questionOptions;
            }

            /**
             * Returns the raw Type with no mapping, so the view type equals the question code; a
             * short-answer question reports 9.
             */
            @Override
            public int getItemType() {
                return Type;
            }

            /**
             * Entry type for the TargetOptions list: an id, content, order number, target content
             * and an answer flag.
             */
            public static class TargetOptionsBean implements Serializable{

                private String QuestionOptionId;
                private String Content;
                private int OptionNo;
                private String TargetContent;
                private boolean IsAnswer;

                public String getQuestionOptionId() {
                    return QuestionOptionId;
                }

                public void setQuestionOptionId(String questionOptionId) {
                    QuestionOptionId = questionOptionId;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public int getOptionNo() {
                    return OptionNo;
                }

                public void setOptionNo(int optionNo) {
                    OptionNo = optionNo;
                }

                public String getTargetContent() {
                    return TargetContent;
                }

                public void setTargetContent(String targetContent) {
                    TargetContent = targetContent;
                }

                public boolean isIsAnswer() {
                    return IsAnswer;
                }

                public void setIsAnswer(boolean isAnswer) {
                    IsAnswer = isAnswer;
                }
            }

            /**
             * Entry type for QuestionOptions. Its fields match TargetOptionsBean one for one, but
             * the two are separate classes and nothing here copies between them.
             */
            public static class QuestionOptionsBean implements Serializable{

                private String QuestionOptionId;
                private String Content;
                private int OptionNo;
                private String TargetContent;
                /**
                 * IsAnswer marks an option; nothing here limits how many options in one list may
                 * carry it.
                 */
                private boolean IsAnswer;

                public String getQuestionOptionId() {
                    return QuestionOptionId;
                }

                public void setQuestionOptionId(String questionOptionId) {
                    QuestionOptionId = questionOptionId;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public int getOptionNo() {
                    return OptionNo;
                }

                public void setOptionNo(int optionNo) {
                    OptionNo = optionNo;
                }

                public String getTargetContent() {
                    return TargetContent;
                }

                public void setTargetContent(String targetContent) {
                    TargetContent = targetContent;
                }

                public boolean isIsAnswer() {
                    return IsAnswer;
                }

                public void setIsAnswer(boolean isAnswer) {
                    IsAnswer = isAnswer;
                }
            }
        }
    }
}
