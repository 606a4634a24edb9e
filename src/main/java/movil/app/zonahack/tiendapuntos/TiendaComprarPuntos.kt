/*
 * Store screen where the signed-in user buys ZonaCoin points through Google Play Billing and sees
 * the current balance. onCreate connects the BillingClient, and once setup reports OK, LoadallSku
 * fetches details for the single product id. Only after those details arrive is the buy button
 * wired to launch the purchase flow. Play reports the outcome to onPurchasesUpdated, which
 * consumes each purchased item. After a successful consume, CompraRealizada reads COINS from the
 * user's Firestore document and writes back that value plus 5000 per unit. A separate snapshot
 * listener keeps the balance text and the puntos field in step with the same document.
 */
package movil.app.zonahack.tiendapuntos

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import movil.app.zonahack.R

class TiendaComprarPuntos : AppCompatActivity(), PurchasesUpdatedListener {
    var punto2: String? = null
    /**
     * Last COINS value seen by the listener in usuarios; it stays 0 until the document holds
     * COINS.
     */
    var puntos = 0
    private var billingClient: BillingClient? = null
    var db = FirebaseFirestore.getInstance()
    private var compra: Button? = null
    /**
     * Product ids requested from Play; onCreate adds only sku.
     */
    private val skulist = ArrayList<String>()
    var CoinUsuario: TextView? = null
    var currentUser = FirebaseAuth.getInstance().currentUser
    /**
     * Product id that querySkuDetailsAsync results are matched against before the buy button gets
     * its listener.
     */
    val sku = "comprar_puntos_app"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puntos_pruena_java)
        val textView_recuperar_puntos = findViewById<TextView>(R.id.textView26)
        textView_recuperar_puntos.text = "Hola " + currentUser!!.displayName + " Los puntos sirven para navegar en Zonahack sin ver Publicidades!! comprando ZonaCoin ayudas a mantener la aplicacion siempre actulizada y mejorando dia a dia! gracias♥"
        compra = findViewById(R.id.compraaa)
        // The button does nothing until LoadallSku attaches a click listener after the product
        // details arrive.
        compra!!.setText("Comprar ZonaCoin")
        skulist.add(sku)
        setupBillingClient()
        usuarios()
    }
    private fun setupBillingClient() {
        // The activity itself is registered as the PurchasesUpdatedListener, so every purchase
        // outcome arrives in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this@TiendaComprarPuntos)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        //strar la conexion a PLAY STORE
        billingClient!!.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Product details are queried only after setup succeeds, so LoadallSku runs from
                // this callback.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    LoadallSku() //funcion que trae los detalles de los productos

                    //The BillingClient is ready. You can query purchases here.
                } else {
                    Toast.makeText(applicationContext, " mal ", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onBillingServiceDisconnected() {
                Toast.makeText(applicationContext, " disconect ", Toast.LENGTH_SHORT).show()
            }
        })
    }
    private fun LoadallSku() {
        // Guards against querying before the connection is usable.
        if (billingClient!!.isReady) {
            val params = SkuDetailsParams
                .newBuilder()
                .setSkusList(skulist)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            // skuDetailsList is dereferenced with !!, so it is assumed non-null whenever the
            // response is OK.
            billingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    //ENTONCES OBTENEMOS LOS SKU ID Y EN ESTE CASO SOLO TENEMOS 1
                    for (skuDetails in skuDetailsList!!) {
                        // Only the matching product wires the button, and the click listener
                        // captures this skuDetails for the purchase flow.
                        if (skuDetails.sku == sku) {
                            Log.e("bilin", "$sku-------------------111 $skuDetails" + "detalles -------------------------------------------------detalale objetos$skuDetails")
                            //SI LO ENCUENTRA DEBE EJECUTAR LA COMPRA DEL ARTICULO
                            //ESTE ES EL LISTENER PARA REALIZAR LA COMPRA
                            compra!!.setOnClickListener(object: View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    // Built on each click from the captured skuDetails.
                                    val billingFlowParams = BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(skuDetails)
                                        .build()

                                    //YA TENIENDO TODOS LOS DATOS SE EJECUTA EL PAGO
                                    billingClient!!.launchBillingFlow(this@TiendaComprarPuntos, billingFlowParams)
                                    // launchBillingFlow opens Play's purchase screen; its result
                                    // comes later through onPurchasesUpdated, not from this call.
                                    Toast.makeText(this@TiendaComprarPuntos,"Aguarde un momento",Toast.LENGTH_SHORT).show()
                                }
                            })


                        } else if (skuDetails.sku == "something else") {
                        }
                    }
                }
            }
        }
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        //AQUI SE MANEJAN LAS COMPRAS RECIBIDAS
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) //SI LA COMPRA SE EJECUTO CORRECTAMENTE ENTONCES SE DA EL PRODUCTO
        {

            for (purchase in purchases) {
                // Pending purchases are skipped; only PURCHASED ones are consumed and credited.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val consumeParams = ConsumeParams
                        .newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // Consuming lets the same product be bought again, and points are credited
                    // only when the consume returns OK.
                    billingClient!!.consumeAsync(consumeParams) { consumeResult, _ ->
                        if (consumeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            CompraRealizada(purchase)
                        }
                    }
                }
            }
        }
    }

    private fun CompraRealizada(purchase: Purchase) {
        // Each unit is worth 5000 points; for example, quantity 2 gives 10000.
        var puntos2 = (purchase.quantity * 5000)
        if (currentUser != null) {
            //anadir coins

            db!!.collection("USUARIOS").document(currentUser!!.uid).get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val document = task.result
                        if (document.exists()) {
                            var coins = 0
                            // A missing COINS field counts as 0, and a non-integer value throws
                            // NumberFormatException; a stored 1200 plus one unit becomes 6200.
                            coins = if (document.get("COINS") == null) 0 else document.get("COINS").toString().toInt()
                            // The new total is written from the value read above, not as an
                            // increment on the server.
                            db!!.collection("USUARIOS").document(currentUser!!.uid).update("COINS", coins + puntos2)
                            // A separate update stores the server time of the latest credit.
                            db!!.collection("USUARIOS").document(currentUser!!.uid).update("FECHACOIN", FieldValue.serverTimestamp())
                        } else {
                            // Nothing is written when the user's document does not exist.
                            Toast.makeText(applicationContext, "No se encuentra registrado", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(applicationContext, "Error al leer registro", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    private fun usuarios() {
        // The null checks below cover a layout where this view is not found.
        CoinUsuario = findViewById(R.id.coins)
        db!!.collection("USUARIOS").document(currentUser!!.uid).addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            if (value != null && value.exists()) {
                if (value.get("COINS") == null) {
                    if (CoinUsuario != null) {
                        CoinUsuario!!.text = "0"
                    }
                } else {
                    if (CoinUsuario != null) {
                        CoinUsuario!!.text = "En este momento tienes: " + value.get("COINS") + " puntos"
                    }
                    // puntos mirrors the stored balance and throws if COINS is not integer text.
                    puntos = value.get("COINS").toString().toInt()
                }
            }
        }
    }
}
