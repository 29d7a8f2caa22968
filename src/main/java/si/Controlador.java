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
		// opening
		JTextField[][] matrizOpM = vista.getOpeningM();
		JTextField[][] matrizOpP = vista.getOpeningP();
		JTextField[][] matrizOpW = vista.getOpeningW();

		Double[][] matrizValores = modelo.getModelo();
		// opening
		Double[][] valoresOpM = modelo.getOpeningM();
		Double[][] valoresOpP = modelo.getOpeningP();
		Double[][] valoresOpW = modelo.getOpeningW();
		String aux;
		int end;
		// All 100 cells are copied whatever the current dimension, and Vista.resto decides which
		// are visible. Every model cell must be non-null: Double.toString takes a primitive
		// double, so a null Double throws NullPointerException on unboxing.
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				matrizInicial[i][j].setText(Double.toString(matrizValores[i][j]));
				// opening
				matrizOpM[i][j].setText(Double.toString(valoresOpM[i][j]));
				matrizOpP[i][j].setText(Double.toString(valoresOpP[i][j]));
				matrizOpW[i][j].setText(Double.toString(valoresOpW[i][j]));

				// los openings se muestran con como mucho 4 caracteres
				aux = matrizOpM[i][j].getText();
				end = aux.length();
				if (end > 4) {
					end = 4;
				}
				aux = aux.substring(0, end);
				matrizOpM[i][j].setText(aux);

				aux = matrizOpP[i][j].getText();
				end = aux.length();
				if (end > 4) {
					end = 4;
				}
				aux = aux.substring(0, end);
				matrizOpP[i][j].setText(aux);

				aux = matrizOpW[i][j].getText();
				end = aux.length();
				if (end > 4) {
					end = 4;
				}
				aux = aux.substring(0, end);
				matrizOpW[i][j].setText(aux);

			}
		}
		vista.setMatrizInicial(matrizInicial);
		// opening
		vista.setOpeningM(matrizOpM);
		vista.setOpeningP(matrizOpP);
		vista.setOpeningW(matrizOpW);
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
