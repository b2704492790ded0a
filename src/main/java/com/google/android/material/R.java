package com.google.android.material;

public final class R {
    /**
     * Holds only static constants: int[] tables and int positions into them. An int constant is only
     * meaningful together with the table it indexes. Tables are not sorted by name, so the pairing
     * cannot be read from this file alone. Several constants share a value, for example H, C3 and C4
     * are all 0, so equal values do not mean the same table.
     */
    public static final class styleable {
        /**
         * The private constructor keeps the class from being instantiated; everything here is reached
         * statically.
         */
        private styleable() {
        }

        /**
         * These are compile-time constants with literal initializers, so javac copies their values
         * into every class that reads them. Changing a value here reaches such a class only after it
         * is recompiled. A stale copy would then read a different slot of the table.
         */
        public static final int A = 5;
        public static final int A0 = 25;
        public static final int A1 = 8;
        public static final int A2 = 1;
        public static final int A3 = 2;
        public static final int A4 = 0;
        /**
         * A5 = 50 is only a valid index into a table with at least 51 entries. Among the tables here
         * only B4 has that many (65), so every constant from 42 up to 64 can only fit B4.
         */
        public static final int A5 = 50;
        public static final int B = 6;
        public static final int B0 = 26;
        public static final int B1 = 9;
        public static final int B2 = 2;
        public static final int B5 = 51;
        public static final int C = 7;
        public static final int C0 = 27;
        public static final int C1 = 10;
        public static final int C2 = 3;
        public static final int C3 = 0;
        public static final int C4 = 0;
        public static final int C5 = 52;
        public static final int D = 8;
        public static final int D0 = 28;
        public static final int D1 = 11;
        public static final int D2 = 4;
        public static final int D4 = 1;
        public static final int D5 = 53;
        public static final int E = 9;
        public static final int E0 = 29;
        public static final int E1 = 12;
        public static final int E2 = 6;
        public static final int E3 = 0;
        public static final int E4 = 2;
        public static final int E5 = 54;
        public static final int F = 10;
        public static final int F0 = 30;
        public static final int F1 = 15;
        public static final int F2 = 7;
        public static final int F4 = 3;
        public static final int F5 = 57;
        public static final int G0 = 31;
        public static final int G1 = 16;
        public static final int G2 = 8;
        public static final int G3 = 0;
        public static final int G4 = 4;
        public static final int G5 = 58;
        public static final int H = 0;
        public static final int H0 = 32;
        public static final int H2 = 9;
        public static final int H3 = 1;
        public static final int H4 = 5;
        public static final int H5 = 59;
        public static final int I = 1;
        public static final int I0 = 33;
        public static final int I1 = 0;
        public static final int I3 = 2;
        public static final int I4 = 6;
        public static final int I5 = 60;
        public static final int J = 2;
        public static final int J0 = 34;
        public static final int J2 = 0;
        public static final int J3 = 3;
        public static final int J4 = 7;
        public static final int J5 = 61;
        public static final int K = 3;
        public static final int K0 = 35;
        public static final int K1 = 0;
        public static final int K2 = 1;
        public static final int K3 = 4;
        public static final int K4 = 8;
        public static final int K5 = 62;
        public static final int L = 4;
        public static final int L0 = 36;
        public static final int L1 = 1;
        public static final int L2 = 2;
        public static final int L3 = 5;
        public static final int L4 = 9;
        public static final int L5 = 63;
        public static final int M = 5;
        public static final int M0 = 37;
        public static final int M2 = 3;
        public static final int M3 = 6;
        public static final int M4 = 10;
        /**
         * M5 = 64 is the highest index in the file. It is exactly the last slot of B4, whose length is
         * 65. Adding a constant above 64 needs B4 to grow first, or reading it throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int M5 = 64;
        public static final int N = 6;
        public static final int N0 = 39;
        public static final int N1 = 0;
        public static final int N2 = 4;
        public static final int N3 = 7;
        public static final int N4 = 11;
        public static final int O = 7;
        public static final int O0 = 40;
        public static final int O1 = 1;
        public static final int O2 = 5;
        public static final int O3 = 8;
        public static final int O4 = 12;
        public static final int O5 = 0;
        public static final int P = 8;
        public static final int P0 = 41;
        public static final int P1 = 2;
        public static final int P2 = 6;
        public static final int P3 = 9;
        public static final int P4 = 13;
        public static final int P5 = 1;
        public static final int Q = 9;
        public static final int Q2 = 7;
        public static final int Q4 = 14;
        public static final int Q5 = 2;
        public static final int R = 10;
        public static final int R0 = 0;
        public static final int R1 = 0;
        public static final int R2 = 8;
        public static final int R3 = 0;
        public static final int R4 = 15;
        public static final int S = 11;
        public static final int S0 = 1;
        public static final int S1 = 1;
        public static final int S2 = 9;
        public static final int S3 = 1;
        public static final int S4 = 16;
        public static final int S5 = 0;
        public static final int T = 12;
        public static final int T0 = 2;
        public static final int T1 = 2;
        public static final int T3 = 2;
        public static final int T4 = 17;
        public static final int T5 = 1;
        public static final int U = 13;
        public static final int U0 = 3;
        public static final int U2 = 0;
        public static final int U3 = 3;
        public static final int U4 = 18;
        public static final int U5 = 2;
        public static final int V = 14;
        public static final int V0 = 4;
        public static final int V1 = 0;
        public static final int V2 = 1;
        public static final int V3 = 4;
        public static final int V4 = 19;
        public static final int V5 = 3;
        public static final int W = 15;
        public static final int W0 = 5;
        public static final int W1 = 1;
        public static final int W2 = 2;
        public static final int W3 = 5;
        public static final int W4 = 20;
        public static final int W5 = 4;
        public static final int X = 16;
        public static final int X0 = 6;
        public static final int X1 = 2;
        public static final int X2 = 3;
        public static final int X3 = 6;
        public static final int X4 = 21;
        public static final int X5 = 5;
        public static final int Y1 = 3;
        public static final int Y2 = 4;
        public static final int Y3 = 9;
        public static final int Y4 = 22;
        public static final int Y5 = 6;
        public static final int Z = 3;
        public static final int Z0 = 0;
        public static final int Z2 = 5;
        public static final int Z3 = 10;
        public static final int Z4 = 23;
        public static final int a1 = 1;
        public static final int a2 = 0;
        public static final int a3 = 6;
        public static final int a5 = 24;
        public static final int b = 0;
        public static final int b0 = 0;
        public static final int b3 = 10;
        public static final int b4 = 0;
        public static final int b5 = 25;
        public static final int c = 1;
        public static final int c0 = 1;
        public static final int c1 = 0;
        public static final int c2 = 0;
        public static final int c3 = 11;
        public static final int c4 = 1;
        public static final int c5 = 26;
        public static final int d = 2;
        public static final int d0 = 2;
        public static final int d1 = 1;
        public static final int d2 = 1;
        public static final int d4 = 2;
        public static final int d5 = 27;
        public static final int e = 3;
        public static final int e0 = 3;
        public static final int e1 = 2;
        public static final int e2 = 2;
        public static final int e3 = 0;
        public static final int e4 = 3;
        public static final int e5 = 28;
        public static final int f = 4;
        public static final int f0 = 4;
        public static final int f2 = 3;
        public static final int f3 = 1;
        public static final int f4 = 4;
        public static final int f5 = 29;
        public static final int g = 5;
        public static final int g0 = 5;
        public static final int g1 = 0;
        public static final int g2 = 4;
        public static final int g4 = 5;
        public static final int g5 = 30;
        public static final int h = 6;
        public static final int h0 = 6;
        public static final int h1 = 1;
        public static final int h2 = 5;
        public static final int h3 = 0;
        public static final int h4 = 6;
        public static final int h5 = 31;
        public static final int i = 7;
        public static final int i0 = 7;
        public static final int i2 = 6;
        public static final int i3 = 1;
        public static final int i4 = 7;
        public static final int i5 = 32;
        public static final int j0 = 8;
        public static final int j1 = 0;
        public static final int j2 = 7;
        public static final int j5 = 33;
        public static final int k = 0;
        public static final int k0 = 9;
        public static final int k1 = 2;
        public static final int k2 = 8;
        public static final int k3 = 0;
        public static final int k4 = 0;
        public static final int k5 = 34;
        public static final int l = 1;
        public static final int l0 = 10;
        public static final int l1 = 3;
        public static final int l2 = 9;
        public static final int l3 = 1;
        public static final int l5 = 35;
        public static final int m0 = 11;
        public static final int m1 = 4;
        public static final int m2 = 10;
        public static final int m4 = 0;
        public static final int m5 = 36;
        public static final int n = 0;
        public static final int n0 = 12;
        public static final int n1 = 5;
        public static final int n2 = 11;
        public static final int n3 = 0;
        public static final int n4 = 1;
        public static final int n5 = 37;
        public static final int o = 1;
        public static final int o0 = 13;
        public static final int o2 = 12;
        public static final int o3 = 1;
        public static final int o4 = 2;
        public static final int o5 = 38;
        public static final int p = 2;
        public static final int p0 = 14;
        public static final int p1 = 0;
        public static final int p2 = 13;
        public static final int p3 = 2;
        public static final int p4 = 3;
        public static final int p5 = 39;
        public static final int q = 3;
        public static final int q0 = 15;
        public static final int q1 = 1;
        public static final int q2 = 14;
        public static final int q4 = 4;
        public static final int q5 = 40;
        public static final int r = 4;
        public static final int r0 = 16;
        public static final int r2 = 15;
        public static final int r3 = 0;
        public static final int r4 = 5;
        public static final int r5 = 41;
        public static final int s = 5;
        public static final int s0 = 17;
        public static final int s1 = 0;
        public static final int s2 = 16;
        public static final int s3 = 1;
        public static final int s4 = 6;
        public static final int s5 = 42;
        public static final int t = 6;
        public static final int t0 = 18;
        public static final int t1 = 1;
        public static final int t2 = 19;
        public static final int t3 = 2;
        public static final int t4 = 7;
        public static final int t5 = 43;
        public static final int u0 = 19;
        public static final int u1 = 2;
        public static final int u2 = 20;
        public static final int u4 = 8;
        public static final int u5 = 44;
        public static final int v = 0;
        public static final int v0 = 20;
        public static final int v1 = 3;
        public static final int v3 = 0;
        public static final int v4 = 9;
        public static final int v5 = 45;
        public static final int w = 1;
        public static final int w0 = 21;
        public static final int w1 = 4;
        public static final int w2 = 0;
        public static final int w3 = 1;
        public static final int w4 = 10;
        public static final int w5 = 46;
        public static final int x = 2;
        public static final int x0 = 22;
        public static final int x1 = 5;
        public static final int x2 = 1;
        public static final int x4 = 12;
        public static final int x5 = 47;
        public static final int y = 3;
        public static final int y0 = 23;
        public static final int y1 = 6;
        public static final int y2 = 2;
        public static final int y3 = 0;
        public static final int y4 = 14;
        public static final int y5 = 48;
        public static final int z = 4;
        public static final int z0 = 24;
        public static final int z1 = 7;
        public static final int z3 = 1;
        public static final int z5 = 49;
        /**
         * In Android's resource scheme, an int[] of this kind is passed to obtainStyledAttributes. The
         * returned TypedArray is then read by position, using the int constants above. "final" only
         * fixes the reference. The elements stay writable, and a write is seen by every reader of the
         * shared array.
         */
        public static final int[] a = {16842964, 16843919, 16844096, 2130903379, 2130903400, 2130903615, 2130903616, 2130903865};
        public static final int[] j = {2130903612, 2130903613};
        public static final int[] m = {2130903108, 2130903118, 2130903120, 2130903481, 2130903669, 2130903728, 2130904025};
        public static final int[] u = {2130903116, 2130903379, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903474, 2130903740, 2130903742, 2130903743};
        public static final int[] G = {16843039, 16843840, 2130903116, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903133, 2130903134, 2130903135, 2130903461, 2130903740, 2130903742, 2130903743, 2130903746, 2130903818, 2130903821};
        public static final int[] Y = {16843071, 16843072, 2130903171, 2130903172, 2130903173, 2130903175, 2130903176, 2130903177, 2130903299, 2130903300, 2130903302, 2130903303, 2130903305};
        /**
         * a0 has 42 entries, so the valid positions are 0 to 41. An index constant of 42 or more would
         * be out of range for it.
         */
        public static final int[] a0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903193, 2130903194, 2130903197, 2130903198, 2130903200, 2130903201, 2130903202, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903215, 2130903216, 2130903217, 2130903219, 2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903391, 2130903472, 2130903484, 2130903488, 2130903799, 2130903818, 2130903821, 2130903827, 2130903945, 2130903954};
        public static final int[] Q0 = {2130903192, 2130903211, 2130903212, 2130903213, 2130903815, 2130903833, 2130903834};
        public static final int[] Y0 = {2130903230, 2130903233};
        public static final int[] b1 = {2130903231, 2130903661, 2130903816};
        public static final int[] f1 = {2130903550, 2130903551};
        public static final int[] i1 = {2130903244, 2130903379, 2130903409, 2130903472, 2130903827, 2130903831};
        public static final int[] o1 = {2130903125, 2130903126};
        /**
         * Every table is in ascending numeric order, and each index constant names a position, not a
         * value. Inserting, removing or reordering an entry shifts every position after it. Each
         * constant that points past that spot must be shifted by the same amount.
         */
        public static final int[] r1 = {16842766, 2130903116, 2130903117, 2130903139, 2130903379, 2130903391, 2130903417, 2130903418, 2130903472, 2130903482, 2130903671, 2130903776, 2130903799, 2130903818, 2130903821, 2130903827, 2130904022};
        /**
         * H1 holds a single entry equal to the first entry of o1. They are still two separate arrays,
         * so changing one does not change the other.
         */
        public static final int[] H1 = {2130903125};
        public static final int[] J1 = {2130903529, 2130903619};
        public static final int[] M1 = {16843017, 16843264, 2130903458};
        public static final int[] Q1 = {2130903740, 2130903742, 2130903743, 2130903746};
        public static final int[] U1 = {2130903109, 2130903110, 2130903111, 2130903112};
        /**
         * Single-entry table: 0 is the only index that can be used with it. j4, z4, B3, D3 and H1 have
         * the same limit.
         */
        public static final int[] Z1 = {16843296};
        public static final int[] b2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117, 2130903316, 2130903379, 2130903483, 2130903485, 2130903486, 2130903487, 2130903489, 2130903490, 2130903799, 2130903818, 2130903821, 2130903867, 2130903868};
        public static final int[] v2 = {2130903191, 2130903815, 2130903834};
        public static final int[] z2 = {16843277, 2130903341, 2130903342, 2130903343, 2130903344, 2130903727, 2130903785, 2130904050, 2130904051, 2130904052};
        public static final int[] I2 = {16843191, 16843192, 16843193, 16843194, 2130903513, 2130903522, 2130903523, 2130903530, 2130903531, 2130903535};
        public static final int[] T2 = {16843237, 2130903174, 2130903193, 2130903195, 2130903196, 2130903197, 2130903799, 2130903818, 2130903821, 2130903861, 2130903867, 2130903868};
        /**
         * d3 and g3 have identical contents but are distinct array objects. Code comparing them with
         * == gets false, while Arrays.equals gets true.
         */
        public static final int[] d3 = {2130903169, 2130904023};
        public static final int[] g3 = {2130903169, 2130904023};
        public static final int[] j3 = {2130903818, 2130903821};
        public static final int[] m3 = {16843958, 16844159, 2130903618};
        /**
         * q3 ends with the same two entries as m3 and differs only in its first entry. The same index
         * reaches the same value in both at positions 1 and 2, but not at position 0.
         */
        public static final int[] q3 = {16842804, 16844159, 2130903618};
        public static final int[] u3 = {2130903232, 2130903537};
        public static final int[] x3 = {2130903722, 2130903872, 2130903980};
        public static final int[] B3 = {2130903661};
        public static final int[] D3 = {2130903132};
        public static final int[] F3 = {2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903317, 2130903318, 2130903319, 2130903320, 2130903321};
        public static final int[] Q3 = {2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305, 2130903818, 2130903821, 2130903867, 2130903868};
        public static final int[] a4 = {16843039, 2130903076, 2130903092, 2130903113, 2130903116, 2130903117, 2130903379, 2130903667};
        public static final int[] j4 = {2130904023};
        /**
         * l4 has 16 entries, so its valid positions are 0 to 15. The order matters for reading by
         * index: the twelve smaller values sit first, then the four larger ones.
         */
        public static final int[] l4 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903446, 2130903455, 2130903915, 2130903949};
        public static final int[] z4 = {2130903947};
        /**
         * B4 is the longest table, with 65 entries: 5 from the lower range followed by 60 from the
         * higher range. Positions 0 to 4 therefore hold the lower-range values. A constant meant for
         * one of the higher-range values must be at least 5.
         */
        public static final int[] B4 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903401, 2130903467, 2130903468, 2130903469, 2130903470, 2130903475, 2130903476, 2130903477, 2130903478, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903763, 2130903764, 2130903765, 2130903772, 2130903773, 2130903774, 2130903818, 2130903821, 2130903853, 2130903854, 2130903855, 2130903856, 2130903857, 2130903876, 2130903877, 2130903878};
        public static final int[] N5 = {16842804, 2130903389, 2130903390};
        /**
         * R5 has 7 entries, so valid positions are 0 to 6. Like N5, m3 and a0, it starts with the same
         * first entry, so index 0 reads the same value from each of them.
         */
        public static final int[] R5 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116};
    }
}
