import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import smile.linalg.arpack.arpack_h;

/**
 * Finds the NEV largest eigenvalues of the symmetric tridiagonal matrix of order N with 2 on the
 * diagonal and -1 beside it, through dsaupd_c and dseupd_c.
 * Run: java --enable-native-access=ALL-UNNAMED -cp target/classes examples/SymmetricEigen.java N NEV
 */
public class SymmetricEigen {
    public static void main(String[] args) {
        int n = Integer.parseInt(args[0]);
        int nev = Integer.parseInt(args[1]);
        // With nev = 4 this gives max(9, 20) = 20, capped at n, so n = 50 gives ncv = 20 and n =
        // 10 gives ncv = 10.
        int ncv = Math.min(n, Math.max(2 * nev + 1, 20));
        // This is the smallest workl dsaupd_c accepts for this ncv; ncv = 20 needs 20 * 28 = 560
        // doubles.
        int lworkl = ncv * (ncv + 8);
        // These are one-element arrays so the routine can write ido and info back through the
        // segment for the loop to read.
        int[] ido = {0}, info = {0}, iparam = new int[11], ipntr = new int[11];
        iparam[0] = 1;   // exact shifts
        iparam[2] = 300; // maximum number of Arnoldi iterations
        iparam[6] = 1;   // mode 1: A x = lambda x
        double[] resid = new double[n], v = new double[n * ncv], workd = new double[3 * n], workl = new double[lworkl];

        // The arena is closed only after dseupd_c, because bmat and which must stay allocated for
        // both routines.
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment bmat = arena.allocateFrom("I"), which = arena.allocateFrom("LA");
            // This is a reverse-communication loop: ido starts at 0, and the routine returns each
            // time it needs a product with the matrix.
            do {
                arpack_h.dsaupd_c(MemorySegment.ofArray(ido), bmat, n, which, nev, 0.0, MemorySegment.ofArray(resid), ncv,
                        MemorySegment.ofArray(v), n, MemorySegment.ofArray(iparam), MemorySegment.ofArray(ipntr),
                        MemorySegment.ofArray(workd), MemorySegment.ofArray(workl), lworkl, MemorySegment.ofArray(info));
                if (ido[0] == -1 || ido[0] == 1) {
                    // y = A x, with x at ipntr[0] and y at ipntr[1] (1-based offsets into workd)
                    int x = ipntr[0] - 1, y = ipntr[1] - 1;
                    for (int i = 0; i < n; i++) {
                        // A row without a neighbour drops that term, so x = (1, 1, 1) gives y =
                        // (1, 0, 1).
                        workd[y + i] = 2 * workd[x + i] - (i > 0 ? workd[x + i - 1] : 0) - (i < n - 1 ? workd[x + i + 1] : 0);
                    }
                }
            } while (info[0] == 0 && (ido[0] == -1 || ido[0] == 1));
            // Any nonzero info stops the run here, including a positive one reporting too few
            // iterations.
            exitOnError("dsaupd_c", info[0]);

            double[] d = new double[nev];
            // With rvec = 0, only d is filled, and the z buffer is left unread. Every argument
            // after sigma must be the same as in the last dsaupd_c call.
            arpack_h.dseupd_c(0, arena.allocateFrom("A"), MemorySegment.ofArray(new int[ncv]), MemorySegment.ofArray(d),
                    MemorySegment.ofArray(new double[n * nev]), n, 0.0, bmat, n, which, nev, 0.0, MemorySegment.ofArray(resid), ncv,
                    MemorySegment.ofArray(v), n, MemorySegment.ofArray(iparam), MemorySegment.ofArray(ipntr),
                    MemorySegment.ofArray(workd), MemorySegment.ofArray(workl), lworkl, MemorySegment.ofArray(info));
            exitOnError("dseupd_c", info[0]);

            // dseupd_c returns the eigenvalues in ascending order: print the largest first.
            for (int i = nev - 1; i >= 0; i--) {
                System.out.println(d[i]);
            }
        }
    }

    /**
     * Every nonzero code ends the process with status 1, whatever its sign.
     */
    static void exitOnError(String routine, int info) {
        if (info != 0) {
            System.out.println(routine + " info = " + info);
            System.exit(1);
        }
    }
}
