/*
 * Mediates between Modelo and Vista: Vista's handlers call in here, each call is passed on to the
 * model, and after loading or permuting the model's numbers are copied back into the view's text
 * fields. asociarVistaModelo is the only path from model to screen, and it needs registrarModelo
 * and registrarVista to have been called first. Every method returning Modelo hands back the same
 * registered instance it just changed, so callers that register that result again keep the same
 * object.
 */
package si;

import java.io.File;

import javax.swing.JTextField;

public class Controlador {
	private Modelo modelo;
	private Vista vista;

	public void asociarVistaModelo() {
		JTextField[][] matrizInicial = vista.getMatrizInicial();
		// clausuras
		vista.getcierreMin();
		vista.getcierreProd();
		vista.getcierreW();

		// homogeneas con la T
		vista.getHomoProdMin();
		vista.getHomoProdEucl();
		vista.getHomoLucMin();
		vista.getHomoLucEucl();

		// opening
		JTextField[][] matrizop1 = vista.getOpeningM();
		JTextField[][] matrizop2 = vista.getOpeningP();
		JTextField[][] matrizop3 = vista.getOpeningW();

		Double[][] matrizValores = modelo.getModelo();
		// clausuras
		modelo.getMinT();
		modelo.getProdT();
		modelo.getWT();

		// homogeneas con la T
		modelo.getHomoD1P();
		modelo.getHomoD1W();
		modelo.getHomoEuP();
		modelo.getHomoEuW();

		// opening
		Double[][] matriz8 = modelo.getOpeningM();
		Double[][] matriz9 = modelo.getOpeningP();
		Double[][] matriz10 = modelo.getOpeningW();
		String aux;
		int end;
		// All 100 cells are copied whatever the current dimension, and Vista.resto decides which
		// are visible. Every model cell must be non-null: Double.toString takes a primitive
		// double, so a null Double throws NullPointerException on unboxing.
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				matrizInicial[i][j].setText(Double.toString(matrizValores[i][j]));
				// opening
				matrizop1[i][j].setText(Double.toString(matriz8[i][j]));
				matrizop2[i][j].setText(Double.toString(matriz9[i][j]));
				matrizop3[i][j].setText(Double.toString(matriz10[i][j]));

				// los openings se muestran con como mucho 4 caracteres
				aux = matrizop1[i][j].getText();
				end = aux.length();
				if (end > 4) {
					end = 4;
				}
				aux = aux.substring(0, end);
				matrizop1[i][j].setText(aux);

				aux = matrizop2[i][j].getText();
				end = aux.length();
				if (end > 4) {
					end = 4;
				}
				aux = aux.substring(0, end);
				matrizop2[i][j].setText(aux);

				aux = matrizop3[i][j].getText();
				end = aux.length();
				if (end > 4) {
					end = 4;
				}
				aux = aux.substring(0, end);
				matrizop3[i][j].setText(aux);

			}
		}
		vista.setMatrizInicial(matrizInicial);
		// opening
		vista.setOpeningM(matrizop1);
		vista.setOpeningP(matrizop2);
		vista.setOpeningW(matrizop3);
	}

	public void registrarModelo(Modelo m) {
		modelo = m;
	}

	public void registrarVista(Vista v) {
		vista = v;
	}

	void registrarDimension(int dimension) {
		modelo.setDimension(dimension);
	}

	Modelo getModelo() {

		return modelo;
	}

	Modelo nuevoModelo() {

		modelo.nuevo();
		return modelo;
	}

	Modelo crearReflexiva() {

		modelo.reflexiva();
		return modelo;
	}

	Modelo crearSimetrica() {

		modelo.simetrica();
		return modelo;
	}

	/**
	 * Loading computes the openings of the loaded matrix afresh, as Permutar does, and resto shows
	 * only its block at the loaded dimension.
	 */
	void cargarmatriz(File archivo) {
		modelo.cargar(archivo);
		modelo.calculaOpenings();
		vista.resto();

	}

	void guardar(File archivo) {
		modelo.guardar(archivo);
	}

	Modelo crearRefSim() {
		modelo.refsim();
		return modelo;
	}

	/**
	 * i and j are zero-based here; Vista turns the user's 1-based row numbers into these by
	 * subtracting one.
	 */
	Modelo permutar(Integer i, Integer j) {
		modelo.permuta(i, j);
		asociarVistaModelo();
		return modelo;
	}
}
