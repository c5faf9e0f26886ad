/*
 * Base screen shared by the quiz modes. onCreateView inflates the quiz layout, binds and colours
 * the feedback boxes and stores an empty session. It then calls the initGame and loadNextQuestion
 * hooks that subclasses fill in. showQuestion shuffles a question's answers into the grid and
 * wires one click listener. That listener builds Answer objects from the button text, passes them
 * to checkAnswers and colours the buttons by the result. Scores live in QuizRegistry. onPause
 * writes the session and best streak to SharedPrefs, and onResume reads them back, unless the
 * registered quiz has finished, in which case the activity is closed.
 */
package com.quasafen.sabinaquiz.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.quiz.Answer;
import app.quiz.PlayerStats;
import app.quiz.Question;
import app.quiz.QuestionBank;
import app.quiz.QuizRegistry;
import app.quiz.QuizSession;
import app.ui.QuizAnswerAdapter;
import app.util.SharedPrefs;
import app.util.TextWrapper;

import com.google.android.material.snackbar.Snackbar;
import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.activity.MainActivity;
import com.quasafen.toolslibrary.activity.CommonToolsActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Fragment principal de la actividad.
 */
@SuppressWarnings("ConstantConditions")
public abstract class MyFragment extends Fragment
{
    /**
     * Host activity, assigned in onCreateView before bindViews, which needs it for setShapeColors.
     */
    public MainActivity activity;

    /**
     * Exactly one of these three boxes is visible at a time: neutral before any answer, then ok or
     * wrong after one.
     */
    public RelativeLayout lastQuestionNeutralLayout;
    public RelativeLayout lastQuestionOkLayout;
    public RelativeLayout lastQuestionWrongLayout;
    public RelativeLayout consecutiveLayout;
    public RelativeLayout recordLayout;
    public RelativeLayout counterLayout;
    public TextView consecutiveText;
    public TextView questionText;
    public TextView recordText;
    public GridView answerGrid;
    /**
     * The question on screen. It is null until loadNextQuestion sets it, and onResume loads one
     * while it is still null.
     */
    public Question question;
    /**
     * Shows answered/total here; CountDownFragment reuses it for the remaining time.
     */
    public TextView counterText;

    /**
     * Must run after activity is set, since the border colours go through it. It ends with
     * setupLabels so that every layout field is bound before hints are attached.
     */
    public final void bindViews(final @NonNull ViewGroup root)
    {
        final Typeface face = CommonToolsActivity.getTypeface();

        final TextView category = root.findViewById(R.id.questionCategory);
        category.setTypeface(face, Typeface.BOLD);

        questionText = root.findViewById(R.id.question);
        questionText.setTypeface(face);

        lastQuestionNeutralLayout = root.findViewById(R.id.lastQuestionNeutral);
        lastQuestionOkLayout = root.findViewById(R.id.lastQuestionOk);
        lastQuestionWrongLayout = root.findViewById(R.id.lastQuestionWrong);
        consecutiveLayout = root.findViewById(R.id.consecutiveQuestions);
        recordLayout = root.findViewById(R.id.record);
        counterLayout = root.findViewById(R.id.counter);
        
        lastQuestionNeutralLayout.setVisibility(View.VISIBLE);
        lastQuestionOkLayout.setVisibility(View.GONE);
        lastQuestionWrongLayout.setVisibility(View.GONE);

        final RelativeLayout neutralBorder = root.findViewById(R.id.rlLastQuestionNeutral);
        // Each feedback box gets its own fill colour and shares one stroke colour.
        activity.setShapeColors(neutralBorder, R.color.gray, R.color.feedback_stroke);

        final RelativeLayout okBorder = root.findViewById(R.id.rlLastQuestionOk);
        activity.setShapeColors(okBorder, R.color.green, R.color.feedback_stroke);

        final RelativeLayout wrongBorder = root.findViewById(R.id.rlLastQuestionWrong);
        activity.setShapeColors(wrongBorder, R.color.red, R.color.feedback_stroke);

        final RelativeLayout consecutiveBorder = root.findViewById(R.id.rlConsecutiveQuestions);
        activity.setShapeColors(consecutiveBorder, R.color.yellow, R.color.feedback_stroke);

        final RelativeLayout recordBorder = root.findViewById(R.id.rlRecord);
        activity.setShapeColors(recordBorder, R.color.blue, R.color.feedback_stroke);

        final RelativeLayout counterBorder = root.findViewById(R.id.rlCounter);
        activity.setShapeColors(counterBorder, R.color.purple, R.color.feedback_stroke);

        consecutiveText = root.findViewById(R.id.consecutiveQuestionsText);
        consecutiveText.setTypeface(face);

        recordText = root.findViewById(R.id.recordText);
        recordText.setTypeface(face);

        counterText = root.findViewById(R.id.counterText);
        counterText.setTypeface(face);

        final TextView okText = root.findViewById(R.id.lastQuestionOkText);
        okText.setTypeface(face);

        final TextView wrongText = root.findViewById(R.id.lastQuestionWrongText);
        wrongText.setTypeface(face);

        answerGrid = root.findViewById(R.id.gridAnswers);

        // Called last because it reads the layout fields assigned above; subclasses override it to
        // swap individual hints.
        setupLabels();
    }

    /**
     * Shows message in a long Snackbar each time container is tapped; a later call on the same
     * view replaces this listener.
     */
    public void setHintOnClick(
        final @NonNull View container,
        final @NonNull String message)
    {
        container.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
            {
                Snackbar.make(container, message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Attaches a hint to each of the six feedback boxes. Subclasses call super first and then
     * replace single hints.
     */
    public void setupLabels()
    {
        setHintOnClick(
            lastQuestionNeutralLayout,
            getString(R.string.last_question_neutral_text)
        );

        setHintOnClick(
            lastQuestionOkLayout,
            getString(R.string.last_question_ok_text)
        );

        setHintOnClick(
            lastQuestionWrongLayout,
            getString(R.string.last_question_wrong_text)
        );

        setHintOnClick(
            consecutiveLayout,
            getString(R.string.consecutive_text)
        );

        setHintOnClick(
            recordLayout,
            getString(R.string.record_text)
        );

        setHintOnClick(
            counterLayout,
            getString(R.string.counter_text)
        );
    }

    /**
     * Hook run once from onCreateView before the first loadNextQuestion; the base version does
     * nothing.
     */
    @SuppressWarnings("unused")
    public void initGame() {}

    /**
     * Restaura la sesión del juego.
     */
    public final void restoreSession()
    {
        // Rebuilds the session from its stored string under the SESSION key, then gives it the
        // current player name.
        final String session = SharedPrefs.getPrefString(activity, "SESSION");
        QuizRegistry.getInstance().setScore(new PlayerStats(session));
        QuizRegistry.getInstance().getScore().setName(activity.getPlayerName());
    }

    /**
     * Restaura la marca del juego.
     */
    public final void restoreRecord()
    {
        // The record is restored when there are no arguments or when continueGame is true. A
        // fragment built with continueGame false keeps the registry's record as it is.
        if ((getArguments() == null)
            || getArguments().getBoolean("continueGame"))
        {
            // The stored RECORD int becomes the registry's best streak.
            final int record = SharedPrefs.getPrefInt(requireActivity(), "RECORD");
            QuizRegistry.getInstance().setBestStreak(record);
        }
    }

    /**
     * Establece el color del boton.
     */
    public final void setButtonColor(
        final @NonNull Button button,
        final boolean correct)
    {
        final int code = correct ? R.color.green : R.color.red;

        // From Lollipop on, the colour is applied as a SRC_ATOP filter over the existing
        // background drawable. Older versions replace the background with a flat colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            button.getBackground().setColorFilter(
                    getResources().getColor(code),
                PorterDuff.Mode.SRC_ATOP
            );
        }
        else
        {
            button.setBackgroundColor(getResources().getColor(code));
        }
        button.setTextColor(getResources().getColor(R.color.text_color_light));
    }

    /**
     * Establece el texto de la pregunta con un tamaño proporcional
     * al tamaño recibido.
     */
    public final void setQuestionText(final @NonNull String text)
    {
        // Primero, verifica que el fragmento está conectado a la actividad.
        if (isAdded())
        {
            // Se verifica el tamaño de la pantalla y se calcula el número máximo de caracteres por línea.
            final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            // Medium screens and any size not listed below keep 25 characters per line; small gets
            // 20 and large gets 35.
            int maxCharsPerLine = 25; // Establece un valor por defecto para la pantalla mediana

            switch(screenSize)
            {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    maxCharsPerLine = 20;
                    break;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    maxCharsPerLine = 35;
                    break;
            }

            // Divide el texto en líneas de longitud máxima
            final String formattedText = TextWrapper.wrapText(text, maxCharsPerLine);

            // Muestra el texto formateado
            questionText.setText(formattedText);

            // Se calcula el número de líneas y el tamaño del texto.
            final int numLines = TextWrapper.countLines(formattedText);
            // Size is chosen from the raw length and the wrapped line count. Text up to
            // maxCharsPerLine characters gets the big or medium size. Longer text gets medium for
            // 1 line, small for 2, and very small for any other count.
            final int textLength = text.length();

            // Se establece el tamaño de la fuente según el número de caracteres en el campo de pregunta.
            if (textLength <= maxCharsPerLine)
            {
                // Example: 30 characters on a large screen (35 per line) is within the limit but
                // over 17, so it gets the medium size.
                if (textLength <= 17)
                {
                    questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.question_big_size));
                }
                else
                {
                    questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.question_medium_size));
                }
            }
            else if (numLines == 1)
            {
                questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.question_medium_size));
            }
            else if (numLines == 2)
            {
                questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.question_small_size));
            }
            else
            {
                questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.question_very_small_size));
            }
        }
    }

    /**
     * Verifica las respuestas enviadas.
     */
    public boolean checkAnswers(final @NonNull List<Answer> userAnswers)
    {
        // Each answer is submitted with true as the last argument. The result box is then updated
        // and the next question requested, whatever the outcome.
        final QuizSession quiz = QuizRegistry.getInstance();
        final boolean isGood = quiz.submitAnswer(
            this.question,
            userAnswers,
            true
        );
        showLastQuestionResult(isGood);
        loadNextQuestion();
        return isGood;
    }

    /**
     * Carga la siguiente pregunta del juego
     */
    public void loadNextQuestion() {}

    /**
     * Muestra la pregunta actual.
     */
    public void showQuestion(final @NonNull Question quest)
    {
        // Título de la pregunta, con el número de respuestas correctas si hay varias.
        String title = quest.getTitle();

        // For multi-answer questions the count of correct answers is appended, so a question with
        // 2 right answers ends in "(2)".
        if (quest.hasMultipleCorrect())
        {
            title += "(" + quest.getCorrectCount() + ")";
        }
        // Establecer el texto del TextView.
        setQuestionText(title);

        // Crear un listener OnClick para cada botón de la pregunta.
        final View.OnClickListener listener = new View.OnClickListener()
        {
            /**
             * Cada vez que se pulsa un botón, recoger el valor del texto
             * presente dentro del botón y compararlo con las respuestas
             * almacenadas en quiz.
             */
            public void onClick(final View view)
            {
                final Button selectedButton = (Button) view;

                // Single-answer mode: one click submits at once, with newlines removed from the
                // button text before it becomes the Answer.
                if (!quest.hasMultipleCorrect())
                {
                    final Answer ans = new Answer(
                        selectedButton.getText()
                            .toString()
                            .replace("\n", ""),
                        true
                    );

                    // On a wrong answer the pressed button is disabled and turned red, and every
                    // button whose text matches a correct answer turns green.
                    if (!checkAnswers(Collections.singletonList(ans)))
                    {
                        selectedButton.setEnabled(false);
                        setButtonColor(selectedButton, false);

                        // Mostrar las respuestas correctas.
                        final GridView parent = (GridView) view.getParent().getParent();
                        // Each grid child is a LinearLayout whose first child is the answer
                        // button, which is why the pressed view's grandparent is the grid.
                        final int count = parent.getChildCount();
                        final List<Answer> lst = quest.getCorrectAnswers();

                        // Recorrer los elementos del GridView buscando los botones.
                        for (int i=0; i<count; ++i)
                        {
                            final LinearLayout child = (LinearLayout) parent.getChildAt(i);
                            final Button button = (Button) child.getChildAt(0);

                            for (final Answer item: lst)
                            {
                                // Each button's text, with newlines removed, is compared with
                                // every correct answer, and a match turns the button green.
                                final String value = ((String) button.getText()).replace("\n", "");

                                if (value.equals(item.getText()))
                                {
                                    setButtonColor(button, true);
                                }
                            }
                        }

                        // Marca como seleccionado el botón de la respuesta incorrecta tras una pausa.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                selectedButton.setSelected(true);
                            }
                        },1500);
                    }
                    else
                    {
                        setButtonColor(selectedButton, true);
                    }
                }
                else
                {
                    // Cambia el botón pulsado a seleccionado.
                    selectedButton.setSelected(!selectedButton.isSelected());

                    // Buscar en el padre la lista de botones que están seleccionados.
                    final GridView parent = (GridView) view.getParent().getParent();
                    // Multi-answer mode: the click toggles the button's selected state, then every
                    // selected button is collected. Answers are checked only when that count
                    // equals the number of correct answers; with 2 correct answers, selecting a
                    // second button submits the pair.
                    final int count = parent.getChildCount();
                    final List<Answer> lst = new Vector<>();
                    final List<Button> buttons = new Vector<>();

                    // Buscar los botones seleccionados.
                    for (int i=0; i<count; ++i)
                    {
                        final LinearLayout child = (LinearLayout) parent.getChildAt(i);
                        final Button button = (Button) child.getChildAt(0);

                        if (button.isSelected())
                        {
                            // Answers and their buttons are added together, so both lists keep the
                            // same order.
                            final Answer answer = new Answer(
                                button.getText()
                                    .toString().replace("\n", ""),
                                true
                            );

                            lst.add(answer);
                            buttons.add(button);
                        }
                    }

                    // Si el número de elementos seleccionados es igual al número de respuestas
                    // correctas de la pregunta, comprobamos dichas respuestas.
                    if (quest.getCorrectCount() == lst.size())
                    {
                        // A wrong set is turned red and each of its buttons is re-enabled after 1
                        // s; a correct set turns green.
                        if (!checkAnswers(lst))
                        {
                            for (final Button button: buttons)
                            {
                                button.setEnabled(false);
                                // Deselecting matters because the next click counts selected
                                // buttons against the number of correct answers.
                                button.setSelected(false);
                                setButtonColor(button, false);

                                // Hacer una pausa de un segundo y después reactivar el botón.
                                final Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        button.setEnabled(true);
                                    }
                                },1000);
                            }
                        }
                        else
                        {
                            for (final Button button: buttons)
                            {
                                setButtonColor(button, true);
                            }
                        }
                    }
                }
            }
        };

        // Baraja las respuestas de la pregunta.
        final List<Answer> answers = quest.getAnswers();

        // Answers are shuffled each time a question is shown, so button positions can change
        // between showings.
        Collections.shuffle(answers);

        // Crea el adaptador para recorrer con un for each la lista de respuestas.
        final QuizAnswerAdapter adapter = new QuizAnswerAdapter(
            activity,
            R.id.answer,
            answers,
            listener
        );

        // Establecer el adaptador creado con una lista de respuestas.
        answerGrid.setAdapter(adapter);
    }

    /**
     * Actualiza los datos de las estadísticas con la nueva información
     * de las respuestas del usuario.
     */
    public void updateStats(
        final @NonNull PlayerStats score,
        final int record)
    {
        // A total of 0 means nothing has been answered yet, so the neutral box shows. After that,
        // a current streak of zero or less shows the wrong box and a positive streak shows the ok
        // box.
        final Integer totalAnswers = score.getTotalAnswers();
        final Integer consecutiveQuestions = score.getCurrentStreak();

        if (totalAnswers == 0)
        {
            lastQuestionNeutralLayout.setVisibility(View.VISIBLE);
            lastQuestionOkLayout.setVisibility(View.GONE);
            lastQuestionWrongLayout.setVisibility(View.GONE);
        }
        else
        {
            if (consecutiveQuestions <= 0)
            {
                lastQuestionNeutralLayout.setVisibility(View.GONE);
                lastQuestionOkLayout.setVisibility(View.GONE);
                lastQuestionWrongLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                lastQuestionNeutralLayout.setVisibility(View.GONE);
                lastQuestionOkLayout.setVisibility(View.VISIBLE);
                lastQuestionWrongLayout.setVisibility(View.GONE);
            }
        }

        consecutiveText.setText(String.format(
            Locale.getDefault(), "%1d",
            consecutiveQuestions
        ));
        recordText.setText(String.format(
            Locale.getDefault(), "%1d",
            record
        ));
        // "%2d" pads the total to two characters, so 3 answered out of 5 prints as "3/ 5".
        counterText.setText(String.format(
            Locale.getDefault(), "%1d/%2d",
            score.getTotalAnswers(),
            QuestionBank.getInstance().getCount()
        ));
    }

    public View onCreateView(
        final @NonNull LayoutInflater inflater,
        final @Nullable ViewGroup container,
        final Bundle savedInstanceState)
    {
        final ViewGroup root = (ViewGroup) inflater.inflate(
            R.layout.quiz,
            container,
            false
        );
        activity = (MainActivity) super.getActivity();

        bindViews(root);

        // Inicializa las estadisticas de la sesion.
        SharedPrefs.storeSession(activity, new PlayerStats());
        // initGame runs before the first loadNextQuestion; CountDownFragment's loadNextQuestion
        // reads the registry that its initGame sets up.
        initGame();
        loadNextQuestion();
        return root;
    }

    /**
     * Saves the registry's session and best streak so that onResume, or another screen, can
     * restore them.
     */
    public void onPause()
    {
        super.onPause();

        // Almacena las estadísticas de la sesión.
        final PlayerStats stats = QuizRegistry.getInstance().getScore();
        SharedPrefs.storeSession(activity, stats);

        // Almacena la marca del juego.
        final int record = QuizRegistry.getInstance().getBestStreak();
        SharedPrefs.storeRecord(activity, record);
    }

    public void onResume()
    {
        super.onResume();

        // A registered quiz that has finished closes the activity instead of restoring state.
        if (QuizRegistry.hasInstance() && QuizRegistry.getInstance().isFinished())
        {
            activity.finish();
        }
        else
        {
            restoreSession();
            restoreRecord();

            // A question is loaded only if none is on screen, so resuming keeps the current one.
            if (question == null)
            {
                loadNextQuestion();
            }
        }
    }

    /**
      * Muestra el resultado de la última respuesta del usuario.
      */
    public void showLastQuestionResult(final boolean userAnswer)
    {
        // Unlike updateStats, this decides from the given flag alone, not from the streak.
        if (userAnswer)
        {
            lastQuestionNeutralLayout.setVisibility(View.GONE);
            lastQuestionOkLayout.setVisibility(View.VISIBLE);
            lastQuestionWrongLayout.setVisibility(View.GONE);
        }
        else
        {
            lastQuestionNeutralLayout.setVisibility(View.GONE);
            lastQuestionOkLayout.setVisibility(View.GONE);
            lastQuestionWrongLayout.setVisibility(View.VISIBLE);
        }
    }
}
