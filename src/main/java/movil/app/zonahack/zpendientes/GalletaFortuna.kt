/*
 * Shows a looping cookie animation that, once per local calendar day, picks a random message from
 * a fixed list, shows it in a dialog and a text view, and saves it. Tapping the animation calls
 * isButtonClickable, which compares the saved last-use time with now by year and day of year. Only
 * when they differ does it call showFortune and record the current time. Two preference files are
 * shared: "MyPrefs" keeps the last message under "myKey", which onCreate reads back so the text
 * survives a restart, and "ButtonPrefs" keeps the last-use timestamp.
 */
package movil.app.zonahack.zpendientes

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import java.util.Calendar
import kotlin.random.Random
import movil.app.zonahack.R

class GalletaFortuna : AppCompatActivity() {
    /**
     * Names the preference file for the daily-use timestamp only; the shown message lives in the
     * separate file "MyPrefs".
     */
    private val PREFS_NAME = "ButtonPrefs"
    private val LAST_USED_DATE = "lastUsedDate"
    /**
     * Holds 70 messages in seven themed groups of ten; showFortune picks each one with equal
     * chance, 1 in 70, with repeats allowed across days.
     */
    private val messages= arrayOf(
        "¡Tú eres capaz de hacerlo!",
        "Cada día estás más cerca de tus metas.",
        "Tú eres valiente y capaz.",
        "Confía en ti mismo y sigue adelante.",
        "Eres una persona increíblemente talentosa.",
        "¡El éxito está a tu alcance!",
        "No te rindas, ¡tú puedes lograrlo!",
        "Eres más fuerte de lo que crees.",
        "Tú eres una estrella en ascenso.",
        "¡Tú eres una inspiración para los demás!",
        "¡Buena suerte en tu próximo desafío!",
        "Que la suerte esté de tu lado.",
        "¡Tú lo tienes en tus manos! ¡Buena suerte!",
        "¡Buena suerte en tus aventuras futuras!",
        "¡Espero que todo te salga de maravilla!",
        "¡Te deseo mucha suerte en tus proyectos!",
        "¡Buena suerte en tus estudios o en tu trabajo!",
        "¡Que la suerte esté siempre contigo!",
        "¡Te deseo lo mejor en todo lo que emprendas!",
        "¡Buena suerte en tus metas y aspiraciones!",
        "¡Que tengas un día lleno de malas energías!",
        "¡Espero que todo te salga mal!",
        "¡Vibra bajo y contagia tu negatividad!",
        "¡Que los problemas y las dificultades te acompañen siempre!",
        "¡Que la mala onda y el pesimismo sean tu compañía!",
        "¡Disfruta de la vida con una actitud negativa y llena de malas energías!",
        "¡Que todos tus días estén llenos de frustración y desdicha!",
        "¡Que nada te salga bien y te sientas siempre miserable!",
        "¡Espero que tus planes y proyectos fracasen!",
        "¡Que la tristeza y el desánimo sean tus mejores amigos!",
        "¡Que tengas un día lleno de positivismo y buenos momentos!",
        "¡Sonríe y contagia tu buena onda!",
        "¡Disfruta cada momento y comparte buena energía!",
        "¡Espero que tu día esté lleno de alegría y buenos deseos!",
        "¡Que la buena onda te acompañe siempre!",
        "¡Vibra alto y contagia tu positivismo a los demás!",
        "¡Sonríe, abraza la vida y comparte buena vibra!",
        "¡Que la felicidad y la buena onda sean tu compañía!",
        "¡Disfruta de la vida con una actitud positiva y llena de buena energía!",
        "¡Que todos tus días estén llenos de amor, felicidad y buena onda!",
        "El que se arrodilla ante dios, puede levantarse ante cualquier cosa.",
        "El sabio teme al cielo sereno; en cambio, cuando viene la tormenta, camina sobre las olas y desafía al viento.",
        "La mejor época para plantar un árbol fue hace 20 años. La segunda mejor época es ahora.",
        "La persona que mueve una montaña comienza por cargar las piedras más pequeñas.",
        "El que tiene paciencia obtendrá lo que desea.",
        "No tengas miedo de avanzar lentamente, ten miedo de quedarte quieto.",
        "Las crisis son oportunidades brillantemente disfrazadas.",
        "Si no cambias la dirección, terminarás llegando donde te diriges.",
        "El camino más largo comienza con un solo paso.",
        "El que pregunta es tonto por cinco minutos, el que no pregunta sigue siendo tonto para siempre.",
        "Ver un arco iris es un presagio de buena suerte y fortuna.",
        "Encontrar una moneda en el suelo es un presagio de prosperidad y riqueza.",
        "Escuchar el canto de un ave en la mañana es un presagio de buen augurio.",
        "Soñar con un bebé es un presagio de nuevas oportunidades y bendiciones.",
        "Encontrar un trébol de cuatro hojas es un presagio de buena fortuna y éxito.",
        "Ver una estrella fugaz es un presagio de deseos que se cumplen.",
        "Sentir un escalofrío repentino es un presagio de que alguien está pensando en ti.",
        "Soñar con un arco iris es un presagio de esperanza y buenos tiempos por venir.",
        "Encontrar una pluma en tu camino es un presagio de mensajes importantes o guía espiritual.",
        "Escuchar el canto de un búho es un presagio de sabiduría y claridad mental.",
        "El futuro se ve sombrío.",
        "Pronostico problemas en el horizonte.",
        "Las cosas se pondrán difíciles.",
        "Se avecinan desafíos y obstáculos.",
        "Es probable que enfrentes contratiempos.",
        "Hay señales de peligro en el horizonte.",
        "Las cosas no saldrán como esperas.",
        "El destino no parece estar de tu lado.",
        "Se avecina una racha de mala suerte.",
        "Podrías encontrarte con situaciones adversas."
        )
    /**
     * The lazy delegate returns the same array object as messages, so both names refer to one list
     * and any edit to messages is seen here.
     */
    private val fortunes: Array<String> by lazy { messages }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_galleta_fortuna)
        val galleta = findViewById<LottieAnimationView>(R.id.galleta)
        galleta.setAnimation(R.raw.galleta)
        // Loops the animation without end; it keeps playing after a tap because nothing here stops
        // it.
        galleta.repeatCount = LottieDrawable.INFINITE
        galleta.playAnimation()
        // The Boolean result is dropped, since isButtonClickable itself shows either the dialog or
        // the refusal toast.
        galleta.setOnClickListener {
            isButtonClickable()
        }
        val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // "defaultValue" comes back only when no fortune has been saved yet, such as on first
        // launch, which is what selects the prompt text below.
        val value = sharedPreferences.getString("myKey", "defaultValue")
        val textView = findViewById<TextView>(R.id.textogalleta)
        if (value.toString() == "defaultValue")
        {
            textView.text = "Toca la Galleta!"
        }
        else
        {
            // Shows the last saved fortune even on a later day, until the next allowed tap
            // replaces it.
            textView.text = value.toString()
        }
    }

    /**
     * Removing the key makes the later getLong fall back to 0, whose year is long past, so the
     * next tap is treated as a new day and shows a fortune.
     */
    fun resetLastUsedDate() {
        val prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.remove(LAST_USED_DATE)
        editor.apply()
    }

    private fun showFortune() {
        // nextInt(size) returns 0 up to size minus one, so the index is always in range; with 70
        // messages it is 0 to 69.
        val randomIndex = Random.nextInt(fortunes.size)
        val fortune = fortunes[randomIndex]
        val textView = findViewById<TextView>(R.id.textogalleta)
        val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Saves the chosen fortune before showing it so onCreate can restore it; apply writes in
        // the background without blocking the tap.
        editor.putString("myKey", fortune)
        editor.apply()
        textView.text = fortune
        // The OK button's handler is empty because the dialog closes itself when a button is
        // pressed.
        AlertDialog.Builder(this).apply {
            // Set the dialog title and message
            setTitle("TU SUERTE DE HOY ES")
            setMessage(fortune)
            // Add a positive button that will close the dialog
            setPositiveButton(getString(R.string.dialog_button_ok)) { _: DialogInterface, _: Int ->
                // Do nothing
            }
            // Create and show the dialog
        }.create().show()
    }

    fun isButtonClickable(): Boolean {
        val prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A missing timestamp reads as 0, the 1970 epoch, so a first-ever tap always passes the
        // date check below.
        val lastUsedDate = prefs.getLong(LAST_USED_DATE, 0)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = lastUsedDate

        val currentDate = Calendar.getInstance()

        // Comparing year as well as day of year keeps, for example, day 45 of one year and day 45
        // of the next from counting as the same day. Both calendars use the device's default time
        // zone, so a new fortune is allowed right after local midnight, not 24 hours after the
        // last one.
        return if (currentDate.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) || currentDate.get(
                Calendar.DAY_OF_YEAR
            ) != calendar.get(Calendar.DAY_OF_YEAR)
        ) {

            // Show the fortune and update the last used date
            showFortune()
            // The timestamp is written only on the allowed path, after the fortune is shown, so a
            // refused tap never pushes the next allowed day further out.
            val editor = prefs.edit()
            editor.putLong(LAST_USED_DATE, currentDate.timeInMillis)
            editor.apply()
            true
        } else {
            // El botón ya se ha usado hoy
            Toast.makeText(this, "Solo puedes ver tu suerte una sola ves en el dia!", Toast.LENGTH_LONG).show()
            // Returned on a second tap within the same local day, after the toast tells the user
            // the limit.
            false
        }
    }
}
