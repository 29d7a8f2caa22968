package si;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.After;
import org.junit.Test;

/** The closures, t-norms, residuations and distances that the window's jobs rest on. */
public class ModeloTest {
	private static final double D = 1e-9;

	@After
	public void borrarHomotecias() {
		new File("Homotecia W.txt").delete();
		new File("Homotecia Producto.txt").delete();
	}

	/**
	 * Elements 0-1 and 1-2 are related at 0.9 and every other pair at 0.5, so each closure raises
	 * only 0-2: to min(0.9, 0.9) = 0.9, 0.9 * 0.9 = 0.81 and 0.9 + 0.9 - 1 = 0.8, in one pass that
	 * changes and one that does not. d1 is the changed pair's rise counted twice over 16 cells, and
	 * the Euclidean distance the square root of its square counted twice over 4.
	 */
	@Test
	public void clausurasDeUnaMatrizDadaAMano() {
		Modelo m = new Modelo();
		m.setDimension(4);
		Double[][] r = { { 1.0, 0.9, 0.5, 0.5 }, { 0.9, 1.0, 0.9, 0.5 }, { 0.5, 0.9, 1.0, 0.5 }, { 0.5, 0.5, 0.5, 1.0 } };
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				m.setValor(i, j, r[i][j]);
			}
		}
		assertEquals(2, m.calcularMinT());
		assertEquals(2, m.calcularProdT());
		assertEquals(2, m.calcularWT());
		double[] cima = { 0.9, 0.81, 0.8 };
		Double[][][] clausuras = { m.getMinT(), m.getProdT(), m.getWT() };
		for (int k = 0; k < 3; k++) {
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					double esperado = (i == 0 && j == 2) || (i == 2 && j == 0) ? cima[k] : r[i][j];
					assertEquals(esperado, clausuras[k][i][j], D);
				}
			}
		}
		assertEquals(2 * 0.4 / 16, m.getd1M(), D);
		assertEquals(2 * 0.31 / 16, m.getd1P(), D);
		assertEquals(2 * 0.3 / 16, m.getd1W(), D);
		assertEquals(Math.sqrt(2 * 0.4 * 0.4 / 4), m.geteuM(), D);
		assertEquals(Math.sqrt(2 * 0.31 * 0.31 / 4), m.geteuP(), D);
		assertEquals(Math.sqrt(2 * 0.3 * 0.3 / 4), m.geteuW(), D);

		// d1 is least with the closure itself, p = 1. The Euclidean distance is least where
		// 2(0.9^p - 0.9)^2 + (0.81^p - 0.5)^2 + 3(0.5^p - 0.5)^2 is, at p = 1.14, and where
		// 0.77(1 - p)^2 + (0.5 - 0.2p)^2 is, at p = 1.74 / 1.62 = 1.074.
		assertEquals(1.0, m.getpd1P(), 0.005);
		assertEquals(m.getd1P(), m.getd1HP(), D);
		assertEquals(1.14, m.getpeuP(), 0.005);
		assertEquals(1.0, m.getpd1W(), 0.005);
		assertEquals(m.getd1W(), m.getd1HW(), D);
		assertEquals(1.07, m.getpeuW(), 0.005);
		assertEquals(Math.sqrt(2 * (0.77 * 0.07 * 0.07 + 0.286 * 0.286) / 4), m.geteuHW(), D);
	}

	/** Permuting after the openings are computed gives those of the new ordering, not the old. */
	@Test
	public void permutaRecalculaLosOpenings() {
		Modelo m = new Modelo();
		m.setDimension(4);
		Double[] r = { 1.0, 0.9, 0.5, 0.3 };
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				m.setValor(i, j, r[Math.abs(i - j)]);
			}
		}
		m.permuta(0, 3);
		Modelo fresco = new Modelo();
		fresco.setDimension(4);
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				fresco.setValor(i, j, m.getValor(i, j));
			}
		}
		fresco.calculaOpenings();
		assertArrayEquals(fresco.getOpeningM(), m.getOpeningM());
		assertArrayEquals(fresco.getOpeningP(), m.getOpeningP());
		assertArrayEquals(fresco.getOpeningW(), m.getOpeningW());
	}

	@Test
	public void tnormasYResiduaciones() {
		Modelo m = new Modelo();
		assertEquals(0.3, m.mintran(0.3, 0.7), D);
		assertEquals(0.3, m.mintran(0.7, 0.3), D);
		assertEquals(0.2, m.prodtran(0.5, 0.4), D);
		assertEquals(0.3, m.wtran(0.7, 0.6), D);
		assertEquals(0.0, m.wtran(0.3, 0.4), D);
		assertEquals(0.3, m.jMin(0.8, 0.3), D);
		assertEquals(1.0, m.jMin(0.3, 0.8), D);
		assertEquals(0.5, m.jProd(0.8, 0.4), D);
		assertEquals(1.0, m.jProd(0.4, 0.8), D);
		assertEquals(0.5, m.jW(0.8, 0.3), D);
		assertEquals(1.0, m.jW(0.3, 0.8), D);
	}

	@Test
	public void distanciasD1YEuclidea() {
		Modelo m = new Modelo();
		m.setDimension(2);
		Double[][] cero = { { 0.0, 0.0 }, { 0.0, 0.0 } };
		assertEquals(0.25, m.calcularDist1(cero, new Double[][] { { 0.1, 0.2 }, { 0.3, 0.4 } }), D);
		assertEquals(0.25, m.calcularDist1(new Double[][] { { 0.1, 0.2 }, { 0.3, 0.4 } }, cero), D);
		assertEquals(Math.sqrt(0.5), m.calcularEucl(cero, new Double[][] { { 0.5, 0.5 }, { 0.5, 0.5 } }), D);
	}
}
