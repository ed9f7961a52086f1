/*
 * Tests each ARPACK routine pair through its Java binding, in double and single precision, for
 * real symmetric, real nonsymmetric and complex problems. The resid, v, iparam, ipntr, workd and
 * workl arrays are shared state: the *aupd_c loop leaves them filled, and the *eupd_c call must
 * get the same arrays back to extract eigenvalues and eigenvectors. Single-precision tests reuse
 * the double helpers by widening floats to doubles. The last tests call a raw method handle and
 * start a child JVM running main, checking the returned error code and the downcall trace output.
 */
package smile.linalg.arpack;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

import org.junit.jupiter.api.Test;

import static java.lang.foreign.MemorySegment.ofArray;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Calls each routine pair the way a caller does: the *aupd_c loop on ido, multiplying by the
 * matrix whenever ido is -1 or 1, then the matching *eupd_c, on matrices with known eigenvalues.
 */
class ArpackTest {
    /**
     * NUL-terminated C strings held in the global arena, so they stay valid for every test. By
     * ARPACK convention, "I" is a standard problem (bmat), "A" asks for all eigenpairs (howmny),
     * "LA" selects the largest algebraic and "LM" the largest magnitude eigenvalues.
     */
    static final MemorySegment I = cString("I"), A = cString("A"), LA = cString("LA"), LM = cString("LM");

    static MemorySegment cString(String s) {
        return Arena.global().allocateFrom(s);
    }

    /** Exact shifts, at most 300 iterations, mode 1 (A x = lambda x). */
    static int[] iparam() {
        // Index 0, 2 and 6 are ARPACK's 1-based IPARAM(1), IPARAM(3) and IPARAM(7); every other
        // entry starts at 0. After the *aupd_c loop, iparam[4] holds the number of converged
        // eigenvalues, which the nonsymmetric tests read.
        int[] iparam = new int[11];
        iparam[0] = 1;
        iparam[2] = 300;
        iparam[6] = 1;
        return iparam;
    }

    /** Order n, 2 on the diagonal and -1 beside it: eigenvalues 2 - 2cos(k pi / (n + 1)). */
    static double[][] tridiagonal(int n) {
        double[][] a = new double[n][n];
        for (int i = 0; i < n; i++) {
            a[i][i] = 2;
            // One assignment fills both off-diagonals, so the matrix stays symmetric; row 0 gets
            // only its superdiagonal entry, when its second row is reached.
            if (i > 0) a[i][i - 1] = a[i - 1][i] = -1;
        }
        return a;
    }

    /**
     * Order 20, upper triangular with 1..18 on the diagonal and 1 above it, but for the last 2 x 2
     * block [30 10; -10 30]: eigenvalues 1..18 and 30 +- 10i.
     */
    static double[][] nonsymmetric() {
        double[][] a = new double[20][20];
        for (int i = 0; i < 18; i++) {
            a[i][i] = i + 1;
            // At i = 17 this also writes a[17][18], above the 2 x 2 block, so the matrix stays
            // block upper triangular and its eigenvalues are still 1..18 plus those of the block.
            a[i][i + 1] = 1;
        }
        a[18][18] = a[19][19] = 30;
        a[18][19] = 10;
        a[19][18] = -10;
        return a;
    }

    static double[] times(double[][] a, double[] x) {
        // Row-by-row dot product over x.length columns, so a must be square and the same order as
        // x.
        return Arrays.stream(a).mapToDouble(row -> IntStream.range(0, x.length).mapToDouble(j -> row[j] * x[j]).sum()).toArray();
    }

    static double[] widen(float[] x) {
        return IntStream.range(0, x.length).mapToDouble(i -> x[i]).toArray();
    }

    /**
     * When ido asks for it, y = A x in workd: x and y hold length values from the 1-based
     * element offsets ipntr[0] and ipntr[1], an element being width values (2 for complex).
     */
    static void multiply(UnaryOperator<double[]> a, int length, int width, int ido, int[] ipntr, double[] workd) {
        if (ido == -1 || ido == 1) {
            // Turns a 1-based element index into a double offset, e.g. for complex data ipntr[0] =
            // 21 gives x = 2 * 20 = 40. The length argument counts doubles, so complex callers
            // pass 2n.
            int x = width * (ipntr[0] - 1);
            System.arraycopy(a.apply(Arrays.copyOfRange(workd, x, x + length)), 0, workd, width * (ipntr[1] - 1), length);
        }
    }

    static void multiply(UnaryOperator<double[]> a, int length, int width, int ido, int[] ipntr, float[] workd) {
        if (ido == -1 || ido == 1) {
            int x = width * (ipntr[0] - 1), y = width * (ipntr[1] - 1);
            // The product is computed in double and narrowed back to float when stored in workd.
            double[] ax = a.apply(widen(Arrays.copyOfRange(workd, x, x + length)));
            for (int i = 0; i < length; i++) workd[y + i] = (float) ax[i];
        }
    }

    /** Checks A z = lambda z for the k-th column of z, relative to |lambda|. */
    static void assertEigenvector(double[][] a, double lambda, double[] z, int k, double tol) {
        int n = a.length;
        // z stores eigenvectors column after column, n values each: with n = 50, column k = 2 is
        // z[100..150).
        double[] x = Arrays.copyOfRange(z, k * n, (k + 1) * n);
        assertEquals(1, Arrays.stream(x).map(xi -> xi * xi).sum(), tol, "z is normalised");
        double[] ax = times(a, x);
        for (int i = 0; i < n; i++) assertEquals(lambda * x[i], ax[i], tol * Math.abs(lambda));
    }

    static double symmetricEigenvalue(int n, int k) {
        // Example: n = 50, k = 50 gives 2 - 2cos(50 pi / 51), just under 4, the largest
        // eigenvalue; k = 1 gives the smallest.
        return 2 - 2 * Math.cos(k * Math.PI / (n + 1));
    }

    @Test
    void dsaupdAndDseupdGiveLargestEigenpairsOfSymmetricMatrix() {
        // lworkl = ncv(ncv + 8) = 560 is the workl length ARPACK requires for the symmetric
        // routines, and workd must hold 3n values.
        int n = 50, nev = 4, ncv = 20, lworkl = ncv * (ncv + 8);
        double[][] a = tridiagonal(n);
        int[] ido = {0}, info = {0}, iparam = iparam(), ipntr = new int[11];
        double[] resid = new double[n], v = new double[n * ncv], workd = new double[3 * n], workl = new double[lworkl];
        do {
            // tol 0.0 tells ARPACK to use machine precision. The loop ends once ido is neither -1
            // nor 1, after which info shows whether the iteration converged.
            arpack_h.dsaupd_c(ofArray(ido), I, n, LA, nev, 0.0, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam),
                    ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(info));
            multiply(x -> times(a, x), n, 1, ido[0], ipntr, workd);
        } while (ido[0] == -1 || ido[0] == 1);
        assertEquals(0, info[0]);

        double[] d = new double[nev], z = new double[n * nev];
        // rvec = 1 asks for eigenvectors in z; with howmny "A" the select array of ncv ints serves
        // only as workspace.
        arpack_h.dseupd_c(1, A, ofArray(new int[ncv]), ofArray(d), ofArray(z), n, 0.0, I, n, LA, nev, 0.0, ofArray(resid), ncv,
                ofArray(v), n, ofArray(iparam), ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(info));
        assertEquals(0, info[0]);
        for (int k = 0; k < nev; k++) {
            // d comes back in ascending order, so k = 0..3 with n = 50, nev = 4 matches indices
            // 47, 48, 49, 50.
            assertEquals(symmetricEigenvalue(n, n - nev + 1 + k), d[k], 1e-10);
            assertEigenvector(a, d[k], z, k, 1e-10);
        }
    }

    @Test
    void ssaupdAndSseupdGiveLargestEigenpairsOfSymmetricMatrix() {
        int n = 50, nev = 4, ncv = 20, lworkl = ncv * (ncv + 8);
        double[][] a = tridiagonal(n);
        int[] ido = {0}, info = {0}, iparam = iparam(), ipntr = new int[11];
        float[] resid = new float[n], v = new float[n * ncv], workd = new float[3 * n], workl = new float[lworkl];
        do {
            arpack_h.ssaupd_c(ofArray(ido), I, n, LA, nev, 0f, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam),
                    ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(info));
            multiply(x -> times(a, x), n, 1, ido[0], ipntr, workd);
        } while (ido[0] == -1 || ido[0] == 1);
        assertEquals(0, info[0]);

        float[] d = new float[nev], z = new float[n * nev];
        arpack_h.sseupd_c(1, A, ofArray(new int[ncv]), ofArray(d), ofArray(z), n, 0f, I, n, LA, nev, 0f, ofArray(resid), ncv,
                ofArray(v), n, ofArray(iparam), ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(info));
        assertEquals(0, info[0]);
        for (int k = 0; k < nev; k++) {
            // Single precision only reaches about 1e-5 on the eigenvalues and 1e-4 on the
            // residual, hence the looser tolerances.
            assertEquals(symmetricEigenvalue(n, n - nev + 1 + k), d[k], 1e-5);
            assertEigenvector(a, d[k], widen(z), k, 1e-4);
        }
    }

    /** Sorts the converged (re, im) pairs by real part, then imaginary part. */
    static List<double[]> sorted(int nconv, double[] dr, double[] di) {
        // Sorting makes the check independent of the order in which ARPACK returns the values; a
        // conjugate pair sorts as (30, -10) before (30, 10).
        return IntStream.range(0, nconv).mapToObj(i -> new double[] {dr[i], di[i]})
                .sorted(Comparator.<double[]>comparingDouble(p -> p[0]).thenComparingDouble(p -> p[1])).toList();
    }

    static void assertLargestOfNonsymmetric(List<double[]> eigenvalues, double tol) {
        // LM keeps the four largest moduli: |30 +- 10i| is about 31.6, then 18 and 17.
        double[][] expected = {{17, 0}, {18, 0}, {30, -10}, {30, 10}};
        assertEquals(expected.length, eigenvalues.size());
        for (int i = 0; i < expected.length; i++) assertArrayEquals(expected[i], eigenvalues.get(i), tol);
    }

    @Test
    void dnaupdAndDneupdGiveComplexPairOfNonsymmetricMatrix() {
        // 3 ncv^2 + 6 ncv = 504 is the nonsymmetric workl length, and ipntr needs 14 entries here
        // instead of 11.
        int n = 20, nev = 4, ncv = 12, lworkl = 3 * ncv * ncv + 6 * ncv;
        double[][] a = nonsymmetric();
        int[] ido = {0}, info = {0}, iparam = iparam(), ipntr = new int[14];
        double[] resid = new double[n], v = new double[n * ncv], workd = new double[3 * n], workl = new double[lworkl];
        do {
            arpack_h.dnaupd_c(ofArray(ido), I, n, LM, nev, 0.0, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam),
                    ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(info));
            multiply(x -> times(a, x), n, 1, ido[0], ipntr, workd);
        } while (ido[0] == -1 || ido[0] == 1);
        assertEquals(0, info[0]);

        // nev + 1 slots, because the nonsymmetric routines may return one extra value so that a
        // complex conjugate pair is not split.
        double[] dr = new double[nev + 1], di = new double[nev + 1];
        // rvec = 0 skips eigenvectors, though z still gets an n(nev + 1) array; sigmar, sigmai and
        // the 3 ncv workev array are passed for the shift-invert modes this test does not use.
        arpack_h.dneupd_c(0, A, ofArray(new int[ncv]), ofArray(dr), ofArray(di), ofArray(new double[n * (nev + 1)]), n, 0.0, 0.0,
                ofArray(new double[3 * ncv]), I, n, LM, nev, 0.0, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam),
                ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(info));
        assertEquals(0, info[0]);
        assertLargestOfNonsymmetric(sorted(iparam[4], dr, di), 1e-10);
    }

    @Test
    void snaupdAndSneupdGiveComplexPairOfNonsymmetricMatrix() {
        int n = 20, nev = 4, ncv = 12, lworkl = 3 * ncv * ncv + 6 * ncv;
        double[][] a = nonsymmetric();
        int[] ido = {0}, info = {0}, iparam = iparam(), ipntr = new int[14];
        float[] resid = new float[n], v = new float[n * ncv], workd = new float[3 * n], workl = new float[lworkl];
        do {
            arpack_h.snaupd_c(ofArray(ido), I, n, LM, nev, 0f, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam),
                    ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(info));
            multiply(x -> times(a, x), n, 1, ido[0], ipntr, workd);
        } while (ido[0] == -1 || ido[0] == 1);
        assertEquals(0, info[0]);

        float[] dr = new float[nev + 1], di = new float[nev + 1];
        arpack_h.sneupd_c(0, A, ofArray(new int[ncv]), ofArray(dr), ofArray(di), ofArray(new float[n * (nev + 1)]), n, 0f, 0f,
                ofArray(new float[3 * ncv]), I, n, LM, nev, 0f, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam),
                ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(info));
        assertEquals(0, info[0]);
        assertLargestOfNonsymmetric(sorted(iparam[4], widen(dr), widen(di)), 1e-4);
    }

    /**
     * y = A x for the complex upper bidiagonal matrix of order x.length / 2 with k(1 + i) in row k
     * (from 1) and 1 above the diagonal: eigenvalues k(1 + i). Values are (re, im) interleaved.
     */
    static double[] bidiagonal(double[] x) {
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i += 2) {
            // For row k the neighbour x[k+1] adds in through the 1 above the diagonal; the last
            // row has none, so re and im are 0.
            double k = i / 2 + 1, re = i + 2 < x.length ? x[i + 2] : 0, im = i + 2 < x.length ? x[i + 3] : 0;
            // (1 + i)(a + bi) = (a - b) + (a + b)i, so row 1 with x = (a, b) gives y = (a - b +
            // x2re, a + b + x2im).
            y[i] = k * (x[i] - x[i + 1]) + re;
            y[i + 1] = k * (x[i] + x[i + 1]) + im;
        }
        return y;
    }

    /** The nev returned eigenvalues are n, n - 1, ... times (1 + i), and A z = lambda z for each. */
    static void assertComplexEigenpairs(int n, int nev, double[] d, double[] z, double tol) {
        // Real parts are rounded and sorted in descending order, e.g. n = 20, nev = 3 must give
        // [20, 19, 18].
        List<Long> found = IntStream.range(0, nev).mapToObj(k -> Math.round(d[2 * k])).sorted(Comparator.reverseOrder()).toList();
        assertEquals(LongStream.range(0, nev).mapToObj(k -> n - k).toList(), found);
        for (int k = 0; k < nev; k++) {
            double re = d[2 * k], im = d[2 * k + 1];
            // The tolerance is scaled by n, since eigenvalues run up to n(1 + i) and their
            // absolute error grows with them.
            assertEquals(Math.round(re), re, tol * n);
            assertEquals(re, im, tol * n);
            // Each complex eigenvector fills 2n interleaved doubles of z.
            double[] x = Arrays.copyOfRange(z, 2 * n * k, 2 * n * (k + 1)), ax = bidiagonal(x);
            assertEquals(1, Arrays.stream(x).map(xi -> xi * xi).sum(), tol, "z is normalised");
            for (int i = 0; i < 2 * n; i += 2) {
                assertEquals(re * x[i] - im * x[i + 1], ax[i], tol * n);
                assertEquals(re * x[i + 1] + im * x[i], ax[i + 1], tol * n);
            }
        }
    }

    @Test
    void znaupdAndZneupdGiveEigenpairsOfComplexMatrix() {
        // lworkl = 3 ncv^2 + 5 ncv = 350 counts complex elements, so workl holds 2 * lworkl
        // doubles; workd holds 3n complex values and rwork ncv reals.
        int n = 20, nev = 3, ncv = 10, lworkl = 3 * ncv * ncv + 5 * ncv;
        int[] ido = {0}, info = {0}, iparam = iparam(), ipntr = new int[14];
        double[] resid = new double[2 * n], v = new double[2 * n * ncv], workd = new double[6 * n], workl = new double[2 * lworkl];
        double[] rwork = new double[ncv];
        do {
            arpack_h.znaupd_c(ofArray(ido), I, n, LM, nev, 1e-10, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam),
                    ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(rwork), ofArray(info));
            multiply(ArpackTest::bidiagonal, 2 * n, 2, ido[0], ipntr, workd);
        } while (ido[0] == -1 || ido[0] == 1);
        assertEquals(0, info[0]);

        double[] d = new double[2 * (nev + 1)], z = new double[2 * n * nev];
        // sigma is one complex value (2 doubles) and workev 2 ncv complex values (4 ncv doubles);
        // d holds nev + 1 interleaved complex eigenvalues.
        arpack_h.zneupd_c(1, A, ofArray(new int[ncv]), ofArray(d), ofArray(z), n, ofArray(new double[2]), ofArray(new double[4 * ncv]),
                I, n, LM, nev, 1e-10, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam), ofArray(ipntr), ofArray(workd),
                ofArray(workl), lworkl, ofArray(rwork), ofArray(info));
        assertEquals(0, info[0]);
        assertComplexEigenpairs(n, nev, d, z, 1e-8);
    }

    @Test
    void cnaupdAndCneupdGiveEigenpairsOfComplexMatrix() {
        // Same as the double-precision complex test, with float arrays and tol 1e-5.
        int n = 20, nev = 3, ncv = 10, lworkl = 3 * ncv * ncv + 5 * ncv;
        int[] ido = {0}, info = {0}, iparam = iparam(), ipntr = new int[14];
        float[] resid = new float[2 * n], v = new float[2 * n * ncv], workd = new float[6 * n], workl = new float[2 * lworkl];
        float[] rwork = new float[ncv];
        do {
            arpack_h.cnaupd_c(ofArray(ido), I, n, LM, nev, 1e-5f, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam),
                    ofArray(ipntr), ofArray(workd), ofArray(workl), lworkl, ofArray(rwork), ofArray(info));
            multiply(ArpackTest::bidiagonal, 2 * n, 2, ido[0], ipntr, workd);
        } while (ido[0] == -1 || ido[0] == 1);
        assertEquals(0, info[0]);

        float[] d = new float[2 * (nev + 1)], z = new float[2 * n * nev];
        arpack_h.cneupd_c(1, A, ofArray(new int[ncv]), ofArray(d), ofArray(z), n, ofArray(new float[2]), ofArray(new float[4 * ncv]),
                I, n, LM, nev, 1e-5f, ofArray(resid), ncv, ofArray(v), n, ofArray(iparam), ofArray(ipntr), ofArray(workd),
                ofArray(workl), lworkl, ofArray(rwork), ofArray(info));
        assertEquals(0, info[0]);
        assertComplexEigenpairs(n, nev, widen(d), widen(z), 1e-4);
    }

    @Test
    void rawHandleReturnsArpackErrorCode() throws Throwable {
        // invokeExact needs the argument types to match the handle's type exactly, so the scalars
        // are passed as int and double literals with no conversions.
        int n = 10, ncv = 5, lworkl = ncv * (ncv + 8);
        int[] info = {0};
        // nev = 0: ARPACK rejects it with info -2 before any iteration.
        arpack_h.dsaupd_c$handle().invokeExact(ofArray(new int[1]), I, n, LA, 0, 0.0, ofArray(new double[n]), ncv,
                ofArray(new double[n * ncv]), n, ofArray(iparam()), ofArray(new int[11]), ofArray(new double[3 * n]),
                ofArray(new double[lworkl]), lworkl, ofArray(info));
        assertEquals(-2, info[0]);
    }

    /** The child JVM of the trace test: one call to dsaupd_c with nev = 0, exiting with -info. */
    public static void main(String[] args) {
        int n = 10, ncv = 5, lworkl = ncv * (ncv + 8);
        int[] info = {0};
        arpack_h.dsaupd_c(ofArray(new int[1]), I, n, LA, 0, 0.0, ofArray(new double[n]), ncv, ofArray(new double[n * ncv]), n,
                ofArray(iparam()), ofArray(new int[11]), ofArray(new double[3 * n]), ofArray(new double[lworkl]), lworkl, ofArray(info));
        // info is -2 here, so the child exits with status 2, the value runInNewJvm expects.
        System.exit(-info[0]);
    }

    static String runInNewJvm(String... options) throws Exception {
        // Same java binary as this JVM, with native access enabled; extra options go before -cp so
        // the child sees them as JVM options, and the class name makes main the entry point.
        var command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "--enable-native-access=ALL-UNNAMED"));
        command.addAll(List.of(options));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), ArpackTest.class.getName()));
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Standard output is read to the end before waitFor, so the child cannot block on a full
        // pipe; standard error goes to this process's own stream.
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(2, process.waitFor(), "the call ran and returned info -2");
        return out;
    }

    @Test
    void traceFlagPrintsEachDowncallOnlyWhenSetAtStart() throws Exception {
        // Without the property the child prints nothing on standard output.
        assertEquals("", runInNewJvm());
        String out = runInNewJvm("-Djextract.trace.downcalls=true");
        // With the property given at launch, output must be one line naming dsaupd_c and its
        // arguments: segments as MemorySegment{...} and the scalars n = 10, nev = 0, tol = 0.0.
        assertTrue(out.matches("dsaupd_c\\(MemorySegment\\{.*?}, MemorySegment\\{.*?}, 10, MemorySegment\\{.*?}, 0, 0\\.0, .*\\)\n"), out);
    }
}
