package smile.linalg.arpack;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.PaddingLayout;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.StructLayout;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.util.Arrays;
import java.util.stream.Collectors;

public class arpack_h {

    /**
     * Package-private, so instances can only be created inside smile.linalg.arpack. Every member
     * is static.
     */
    arpack_h() {
        // Should not be called directly
    }

    /**
     * An automatic arena is never closed explicitly. Because this field is static final, the
     * library loaded into it stays mapped for the life of the class loader.
     */
    static final  Arena LIBRARY_ARENA = Arena.ofAuto();
    /**
     * This is read once, during class initialisation. Setting the system property later has no
     * effect.
     */
    static final boolean TRACE_DOWNCALLS = Boolean.getBoolean("jextract.trace.downcalls");

    /**
     * Each argument goes through Object::toString, so a null argument throws NullPointerException
     * before the native call is made. Output goes to standard out with a literal newline, not the
     * platform line separator.
     */
    static void traceDowncall(String name, Object... args) {
         String traceArgs = Arrays.stream(args)
                       .map(Object::toString)
                       .collect(Collectors.joining(", "));
         System.out.printf("%s(%s)\n", name, traceArgs);
    }

    /**
     * This throws UnsatisfiedLinkError when no lookup in the chain finds the symbol, so a missing
     * symbol never yields a null address.
     */
    static MemorySegment findOrThrow(String symbol) {
        return SYMBOL_LOOKUP.find(symbol)
            .orElseThrow(() -> new UnsatisfiedLinkError("unresolved symbol: " + symbol));
    }

    /**
     * findVirtual yields a handle whose first parameter is the receiver of type fi, followed by
     * the parameters of fdesc. A missing or mismatched method is reported as an AssertionError,
     * not a checked exception.
     */
    static MethodHandle upcallHandle(Class<?> fi, String name, FunctionDescriptor fdesc) {
        try {
            return MethodHandles.lookup().findVirtual(fi, name, fdesc.toMethodType());
        } catch (ReflectiveOperationException ex) {
            // This turns a lookup failure into an AssertionError, so callers need not declare
            // ReflectiveOperationException.
            throw new AssertionError(ex);
        }
    }

    /**
     * This recursively forces one byte alignment onto every value layout inside layout, while
     * padding passes through unchanged. Groups and sequences are rebuilt from their aligned
     * members, so the group's own name is not carried over. Structs stay structs, and any other
     * group becomes a union.
     */
    static MemoryLayout align(MemoryLayout layout, long align) {
        return switch (layout) {
            case PaddingLayout p -> p;
            case ValueLayout v -> v.withByteAlignment(align);
            case GroupLayout g -> {
                MemoryLayout[] alignedMembers = g.memberLayouts().stream()
                        .map(m -> align(m, align)).toArray(MemoryLayout[]::new);
                yield g instanceof StructLayout ?
                        MemoryLayout.structLayout(alignedMembers) : MemoryLayout.unionLayout(alignedMembers);
            }
            // The element count is preserved. Only the element layout is realigned.
            case SequenceLayout s -> MemoryLayout.sequenceLayout(s.elementCount(), align(s.elementLayout(), align));
        };
    }
    /**
     * libraryLookup throws if the platform library file cannot be loaded, which fails
     * initialisation of this whole class. The loader and default lookups are then consulted only
     * for symbols the loaded library lacks. mapLibraryName("arpack") gives libarpack.so on Linux,
     * libarpack.dylib on macOS and arpack.dll on Windows.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.libraryLookup(System.mapLibraryName("arpack"), LIBRARY_ARENA)
            .or(SymbolLookup.loaderLookup())
            .or(Linker.nativeLinker().defaultLookup());

    public static final ValueLayout.OfBoolean C_BOOL = ValueLayout.JAVA_BOOLEAN;
    public static final ValueLayout.OfByte C_CHAR = ValueLayout.JAVA_BYTE;
    public static final ValueLayout.OfShort C_SHORT = ValueLayout.JAVA_SHORT;
    public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;
    public static final ValueLayout.OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;
    public static final ValueLayout.OfFloat C_FLOAT = ValueLayout.JAVA_FLOAT;
    public static final ValueLayout.OfDouble C_DOUBLE = ValueLayout.JAVA_DOUBLE;
    /**
     * Giving the target a maximal byte sequence means a dereferenced address becomes a segment
     * with no practical size bound. Bounds checks then guard nothing beyond what the caller slices
     * out.
     */
    public static final AddressLayout C_POINTER = ValueLayout.ADDRESS
            .withTargetLayout(MemoryLayout.sequenceLayout(java.lang.Long.MAX_VALUE, ValueLayout.JAVA_BYTE));
    /**
     * JAVA_LONG is 64 bits. This matches C long on LP64 platforms but not on Windows, where C long
     * is 32 bits.
     */
    public static final ValueLayout.OfLong C_LONG = ValueLayout.JAVA_LONG;

    /**
     * {@snippet lang = c:
     * #define INTERFACE64 0
     * }
     */
    public static int INTERFACE64() {
        return INTERFACE64;
    }
    /**
     * Zero agrees with the 32-bit C_INT used for every integer argument in the descriptors below.
     * A 64-bit integer interface would need those layouts changed as well.
     */
    private static final int INTERFACE64 = (int)0L;
    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void cnaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, const float *rwork, int *info)
     * }
     */
    public static FunctionDescriptor cnaupd_c$descriptor() {
        return cnaupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void cnaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, const float *rwork, int *info)
     * }
     */
    public static MethodHandle cnaupd_c$handle() {
        return cnaupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void cnaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, const float *rwork, int *info)
     * }
     */
    public static MemorySegment cnaupd_c$address() {
        return cnaupd_c.ADDR;
    }

    /**
     * This holder class is initialised only on first use of cnaupd_c, so the symbol is resolved
     * lazily. If the symbol is absent, UnsatisfiedLinkError surfaces wrapped in
     * ExceptionInInitializerError, and later uses throw NoClassDefFoundError. Every holder class
     * below behaves the same way.
     */
    private static class cnaupd_c {
        /**
         * The order and kinds of these layouts must follow the C prototype exactly. A swapped or
         * missing entry is not detected, and the native side reads the wrong registers or stack
         * slots.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_FLOAT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("cnaupd_c");

        /**
         * Linker.Option.critical(true) lets heap-backed segments be passed directly, but the
         * native routine must not call back into Java, and the garbage collector may be held off
         * for the whole call. Every other HANDLE below uses the same option and the same rule.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void cnaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, const float *rwork, int *info)
     * }
     */
    public static void cnaupd_c(MemorySegment ido, MemorySegment bmat, int n, MemorySegment which, int nev, float tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment rwork, MemorySegment info) {
        var mh$ = cnaupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("cnaupd_c", ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, rwork, info);
            }
            // invokeExact needs the static argument types to match DESC exactly: MemorySegment for
            // each C_POINTER, int for C_INT, float for C_FLOAT, and a void return. A widened or
            // boxed argument throws WrongMethodTypeException, which the catch below turns into an
            // AssertionError.
            mh$.invokeExact(ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, rwork, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void cneupd_c(int rvec, char *howmny, const int *select, float *d, float *z, int ldz, _Complex float sigma, const float *workev, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, float *rwork, int *info)
     * }
     */
    public static FunctionDescriptor cneupd_c$descriptor() {
        return cneupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void cneupd_c(int rvec, char *howmny, const int *select, float *d, float *z, int ldz, _Complex float sigma, const float *workev, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, float *rwork, int *info)
     * }
     */
    public static MethodHandle cneupd_c$handle() {
        return cneupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void cneupd_c(int rvec, char *howmny, const int *select, float *d, float *z, int ldz, _Complex float sigma, const float *workev, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, float *rwork, int *info)
     * }
     */
    public static MemorySegment cneupd_c$address() {
        return cneupd_c.ADDR;
    }

    /**
     * Unlike the aupd routines, rvec is passed by value as a plain int. The complex variants add
     * workev after sigma and rwork just before info, giving 24 arguments here against 22 for sseupd_c.
     */
    private static class cneupd_c {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            MemoryLayout.structLayout(arpack_h.C_FLOAT, arpack_h.C_FLOAT),
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_FLOAT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("cneupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void cneupd_c(int rvec, char *howmny, const int *select, float *d, float *z, int ldz, _Complex float sigma, const float *workev, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, float *rwork, int *info)
     * }
     */
    public static void cneupd_c(int rvec, MemorySegment howmny, MemorySegment select, MemorySegment d, MemorySegment z, int ldz, MemorySegment sigma, MemorySegment workev, MemorySegment bmat, int n, MemorySegment which, int nev, float tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment rwork, MemorySegment info) {
        var mh$ = cneupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("cneupd_c", rvec, howmny, select, d, z, ldz, sigma, workev, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, rwork, info);
            }
            mh$.invokeExact(rvec, howmny, select, d, z, ldz, sigma, workev, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, rwork, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void dnaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static FunctionDescriptor dnaupd_c$descriptor() {
        return dnaupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void dnaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static MethodHandle dnaupd_c$handle() {
        return dnaupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void dnaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static MemorySegment dnaupd_c$address() {
        return dnaupd_c.ADDR;
    }

    /**
     * This layout is identical to dsaupd_c's, so the two wrappers differ only in the symbol they
     * bind. It differs from znaupd_c only by the missing rwork pointer.
     */
    private static class dnaupd_c {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_DOUBLE,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("dnaupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void dnaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static void dnaupd_c(MemorySegment ido, MemorySegment bmat, int n, MemorySegment which, int nev, double tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment info) {
        var mh$ = dnaupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("dnaupd_c", ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
            }
            mh$.invokeExact(ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void dneupd_c(int rvec, char *howmny, const int *select, double *dr, double *di, double *z, int ldz, double sigmar, double sigmai, const double *workev, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static FunctionDescriptor dneupd_c$descriptor() {
        return dneupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void dneupd_c(int rvec, char *howmny, const int *select, double *dr, double *di, double *z, int ldz, double sigmar, double sigmai, const double *workev, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static MethodHandle dneupd_c$handle() {
        return dneupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void dneupd_c(int rvec, char *howmny, const int *select, double *dr, double *di, double *z, int ldz, double sigmar, double sigmai, const double *workev, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static MemorySegment dneupd_c$address() {
        return dneupd_c.ADDR;
    }

    /**
     * The real nonsymmetric form takes separate dr and di output pointers and two shift values,
     * sigmar and sigmai. The complex form zneupd_c takes a single d pointer and a single sigma.
     */
    private static class dneupd_c {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_DOUBLE,
            arpack_h.C_DOUBLE,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_DOUBLE,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("dneupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void dneupd_c(int rvec, char *howmny, const int *select, double *dr, double *di, double *z, int ldz, double sigmar, double sigmai, const double *workev, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static void dneupd_c(int rvec, MemorySegment howmny, MemorySegment select, MemorySegment dr, MemorySegment di, MemorySegment z, int ldz, double sigmar, double sigmai, MemorySegment workev, MemorySegment bmat, int n, MemorySegment which, int nev, double tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment info) {
        var mh$ = dneupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("dneupd_c", rvec, howmny, select, dr, di, z, ldz, sigmar, sigmai, workev, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
            }
            mh$.invokeExact(rvec, howmny, select, dr, di, z, ldz, sigmar, sigmai, workev, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void dsaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static FunctionDescriptor dsaupd_c$descriptor() {
        return dsaupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void dsaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static MethodHandle dsaupd_c$handle() {
        return dsaupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void dsaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static MemorySegment dsaupd_c$address() {
        return dsaupd_c.ADDR;
    }

    private static class dsaupd_c {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_DOUBLE,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("dsaupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void dsaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static void dsaupd_c(MemorySegment ido, MemorySegment bmat, int n, MemorySegment which, int nev, double tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment info) {
        var mh$ = dsaupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("dsaupd_c", ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
            }
            mh$.invokeExact(ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void dseupd_c(int rvec, char *howmny, const int *select, double *d, double *z, int ldz, double sigma, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static FunctionDescriptor dseupd_c$descriptor() {
        return dseupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void dseupd_c(int rvec, char *howmny, const int *select, double *d, double *z, int ldz, double sigma, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static MethodHandle dseupd_c$handle() {
        return dseupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void dseupd_c(int rvec, char *howmny, const int *select, double *d, double *z, int ldz, double sigma, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static MemorySegment dseupd_c$address() {
        return dseupd_c.ADDR;
    }

    private static class dseupd_c {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_DOUBLE,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_DOUBLE,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("dseupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void dseupd_c(int rvec, char *howmny, const int *select, double *d, double *z, int ldz, double sigma, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, int *info)
     * }
     */
    public static void dseupd_c(int rvec, MemorySegment howmny, MemorySegment select, MemorySegment d, MemorySegment z, int ldz, double sigma, MemorySegment bmat, int n, MemorySegment which, int nev, double tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment info) {
        var mh$ = dseupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("dseupd_c", rvec, howmny, select, d, z, ldz, sigma, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
            }
            mh$.invokeExact(rvec, howmny, select, d, z, ldz, sigma, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void snaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static FunctionDescriptor snaupd_c$descriptor() {
        return snaupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void snaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static MethodHandle snaupd_c$handle() {
        return snaupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void snaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static MemorySegment snaupd_c$address() {
        return snaupd_c.ADDR;
    }

    /**
     * The single-precision routines use C_FLOAT for tol, so callers must pass a float. Passing a
     * double would not compile against the wrapper, and through the raw handle it would fail
     * invokeExact.
     */
    private static class snaupd_c {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_FLOAT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("snaupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void snaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static void snaupd_c(MemorySegment ido, MemorySegment bmat, int n, MemorySegment which, int nev, float tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment info) {
        var mh$ = snaupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("snaupd_c", ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
            }
            mh$.invokeExact(ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void sneupd_c(int rvec, char *howmny, const int *select, float *dr, float *di, float *z, int ldz, float sigmar, float sigmai, const float *workev, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static FunctionDescriptor sneupd_c$descriptor() {
        return sneupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void sneupd_c(int rvec, char *howmny, const int *select, float *dr, float *di, float *z, int ldz, float sigmar, float sigmai, const float *workev, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static MethodHandle sneupd_c$handle() {
        return sneupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void sneupd_c(int rvec, char *howmny, const int *select, float *dr, float *di, float *z, int ldz, float sigmar, float sigmai, const float *workev, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static MemorySegment sneupd_c$address() {
        return sneupd_c.ADDR;
    }

    private static class sneupd_c {
        /**
         * As with dneupd_c, this has two C_FLOAT shift values, here at the eighth and ninth
         * arguments, with the same count of 25 entries.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_FLOAT,
            arpack_h.C_FLOAT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_FLOAT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("sneupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void sneupd_c(int rvec, char *howmny, const int *select, float *dr, float *di, float *z, int ldz, float sigmar, float sigmai, const float *workev, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static void sneupd_c(int rvec, MemorySegment howmny, MemorySegment select, MemorySegment dr, MemorySegment di, MemorySegment z, int ldz, float sigmar, float sigmai, MemorySegment workev, MemorySegment bmat, int n, MemorySegment which, int nev, float tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment info) {
        var mh$ = sneupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("sneupd_c", rvec, howmny, select, dr, di, z, ldz, sigmar, sigmai, workev, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
            }
            mh$.invokeExact(rvec, howmny, select, dr, di, z, ldz, sigmar, sigmai, workev, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void ssaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static FunctionDescriptor ssaupd_c$descriptor() {
        return ssaupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void ssaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static MethodHandle ssaupd_c$handle() {
        return ssaupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void ssaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static MemorySegment ssaupd_c$address() {
        return ssaupd_c.ADDR;
    }

    private static class ssaupd_c {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_FLOAT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("ssaupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void ssaupd_c(int *ido, char *bmat, int n, char *which, int nev, float tol, const float *resid, int ncv, const float *v, int ldv, int *iparam, int *ipntr, float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static void ssaupd_c(MemorySegment ido, MemorySegment bmat, int n, MemorySegment which, int nev, float tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment info) {
        var mh$ = ssaupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ssaupd_c", ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
            }
            mh$.invokeExact(ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void sseupd_c(int rvec, char *howmny, const int *select, float *d, float *z, int ldz, float sigma, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static FunctionDescriptor sseupd_c$descriptor() {
        return sseupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void sseupd_c(int rvec, char *howmny, const int *select, float *d, float *z, int ldz, float sigma, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static MethodHandle sseupd_c$handle() {
        return sseupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void sseupd_c(int rvec, char *howmny, const int *select, float *d, float *z, int ldz, float sigma, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static MemorySegment sseupd_c$address() {
        return sseupd_c.ADDR;
    }

    private static class sseupd_c {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_FLOAT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_FLOAT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("sseupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void sseupd_c(int rvec, char *howmny, const int *select, float *d, float *z, int ldz, float sigma, char *bmat, int n, char *which, int nev, float tol, float *resid, int ncv, float *v, int ldv, int *iparam, int *ipntr, const float *workd, float *workl, int lworkl, int *info)
     * }
     */
    public static void sseupd_c(int rvec, MemorySegment howmny, MemorySegment select, MemorySegment d, MemorySegment z, int ldz, float sigma, MemorySegment bmat, int n, MemorySegment which, int nev, float tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment info) {
        var mh$ = sseupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("sseupd_c", rvec, howmny, select, d, z, ldz, sigma, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
            }
            mh$.invokeExact(rvec, howmny, select, d, z, ldz, sigma, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void znaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, const double *rwork, int *info)
     * }
     */
    public static FunctionDescriptor znaupd_c$descriptor() {
        return znaupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void znaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, const double *rwork, int *info)
     * }
     */
    public static MethodHandle znaupd_c$handle() {
        return znaupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void znaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, const double *rwork, int *info)
     * }
     */
    public static MemorySegment znaupd_c$address() {
        return znaupd_c.ADDR;
    }

    private static class znaupd_c {
        /**
         * This matches cnaupd_c in shape except that tol is C_DOUBLE. Both carry an extra rwork
         * pointer before info, giving 17 arguments against 16 for the real variants.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_DOUBLE,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("znaupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void znaupd_c(int *ido, char *bmat, int n, char *which, int nev, double tol, const double *resid, int ncv, const double *v, int ldv, int *iparam, int *ipntr, double *workd, double *workl, int lworkl, const double *rwork, int *info)
     * }
     */
    public static void znaupd_c(MemorySegment ido, MemorySegment bmat, int n, MemorySegment which, int nev, double tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment rwork, MemorySegment info) {
        var mh$ = znaupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("znaupd_c", ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, rwork, info);
            }
            mh$.invokeExact(ido, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, rwork, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * extern void zneupd_c(int rvec, char *howmny, const int *select, double *d, double *z, int ldz, _Complex double sigma, const double *workev, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, double *rwork, int *info)
     * }
     */
    public static FunctionDescriptor zneupd_c$descriptor() {
        return zneupd_c.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * extern void zneupd_c(int rvec, char *howmny, const int *select, double *d, double *z, int ldz, _Complex double sigma, const double *workev, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, double *rwork, int *info)
     * }
     */
    public static MethodHandle zneupd_c$handle() {
        return zneupd_c.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * extern void zneupd_c(int rvec, char *howmny, const int *select, double *d, double *z, int ldz, _Complex double sigma, const double *workev, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, double *rwork, int *info)
     * }
     */
    public static MemorySegment zneupd_c$address() {
        return zneupd_c.ADDR;
    }

    private static class zneupd_c {
        /**
         * Here sigma is one complex value passed as a struct of two C_DOUBLE (real, then
         * imaginary part) where dneupd_c has two plain C_DOUBLE, and rwork sits immediately before
         * info.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            MemoryLayout.structLayout(arpack_h.C_DOUBLE, arpack_h.C_DOUBLE),
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_DOUBLE,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER,
            arpack_h.C_INT,
            arpack_h.C_POINTER,
            arpack_h.C_POINTER
        );

        public static final MemorySegment ADDR = arpack_h.findOrThrow("zneupd_c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC, Linker.Option.critical(true));
    }

    /**
     * {@snippet lang = c:
     * extern void zneupd_c(int rvec, char *howmny, const int *select, double *d, double *z, int ldz, _Complex double sigma, const double *workev, char *bmat, int n, char *which, int nev, double tol, double *resid, int ncv, double *v, int ldv, int *iparam, int *ipntr, const double *workd, double *workl, int lworkl, double *rwork, int *info)
     * }
     */
    public static void zneupd_c(int rvec, MemorySegment howmny, MemorySegment select, MemorySegment d, MemorySegment z, int ldz, MemorySegment sigma, MemorySegment workev, MemorySegment bmat, int n, MemorySegment which, int nev, double tol, MemorySegment resid, int ncv, MemorySegment v, int ldv, MemorySegment iparam, MemorySegment ipntr, MemorySegment workd, MemorySegment workl, int lworkl, MemorySegment rwork, MemorySegment info) {
        var mh$ = zneupd_c.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("zneupd_c", rvec, howmny, select, d, z, ldz, sigma, workev, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, rwork, info);
            }
            mh$.invokeExact(rvec, howmny, select, d, z, ldz, sigma, workev, bmat, n, which, nev, tol, resid, ncv, v, ldv, iparam, ipntr, workd, workl, lworkl, rwork, info);
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
