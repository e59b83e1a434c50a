/*
 * Holds the architectural state of the 16-bit x86 model: general and segment registers, the
 * instruction pointer, the flags, a byte-addressed memory and two jump temporaries. Registers such
 * as AX or AL and the single flags are views defined over a backing storage, so a write through a
 * view changes that storage and every other view over it. Both constructors build the storages
 * first, then the views over them, and only then call registerAll. New instances come from the
 * factory, and further ones come from copy.
 */
package ru.galrivex.microtesk.model.x86gnu;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * Processing element of the 16-bit x86 model. GPR, RSEG, IP, FLAGS, MEM, BRANCH and NEXTPC have
 * storage of their own; every other field is a view into one of them.
 */
public final class PE extends ProcessingElement {

    /**
     * Backing storage for the eight general registers; AX through DI and the byte halves all
     * resolve to entries of this array.
     */
    public final Memory GPR;
    public final Memory AX;
    public final Memory AL;
    public final Memory AH;
    public final Memory CX;
    public final Memory CL;
    public final Memory CH;
    public final Memory DX;
    public final Memory DL;
    public final Memory DH;
    public final Memory BX;
    public final Memory BL;
    public final Memory BH;
    public final Memory SP;
    public final Memory BP;
    public final Memory SI;
    public final Memory DI;
    /**
     * Backing storage for the four segment registers that ES, CS, SS and DS view.
     */
    public final Memory RSEG;
    public final Memory ES;
    public final Memory CS;
    public final Memory SS;
    public final Memory DS;
    /**
     * IP and FLAGS are single words with storage of their own.
     */
    public final Memory IP;
    public final Memory FLAGS;
    public final Memory CF;
    public final Memory PF;
    public final Memory AF;
    public final Memory ZF;
    public final Memory SF;
    public final Memory TF;
    public final Memory IF;
    public final Memory DF;
    public final Memory OF;
    public final Memory MEM;
    public final Memory BRANCH;
    public final Memory NEXTPC;

    /**
     * Private, so a fresh element is created only through PEFactory.
     */
    private PE() {
        // Eight words: 0 AX, 1 CX, 2 DX, 3 BX, 4 SP, 5 BP, 6 SI, 7 DI.
        GPR = Memory.def(Memory.Kind.REG, "GPR", TypeDefs.WORD, 8L);
        // AX is GPR entry 0, so writing AX writes GPR[0]. Example: AH=0x12 and AL=0x34 give
        // AX=0x1234.
        AX = Memory.def(Memory.Kind.REG, "AX", TypeDefs.WORD, 1L, GPR.access(0));
        // AL and AH are the low and high bytes of AX; writing either changes AX and GPR[0].
        AL = Memory.def(Memory.Kind.REG, "AL", TypeDefs.BYTE, 1L, AX.access().bitField(7, 0));
        AH = Memory.def(Memory.Kind.REG, "AH", TypeDefs.BYTE, 1L, AX.access().bitField(15, 8));
        CX = Memory.def(Memory.Kind.REG, "CX", TypeDefs.WORD, 1L, GPR.access(1));
        CL = Memory.def(Memory.Kind.REG, "CL", TypeDefs.BYTE, 1L, CX.access().bitField(7, 0));
        CH = Memory.def(Memory.Kind.REG, "CH", TypeDefs.BYTE, 1L, CX.access().bitField(15, 8));
        DX = Memory.def(Memory.Kind.REG, "DX", TypeDefs.WORD, 1L, GPR.access(2));
        DL = Memory.def(Memory.Kind.REG, "DL", TypeDefs.BYTE, 1L, DX.access().bitField(7, 0));
        DH = Memory.def(Memory.Kind.REG, "DH", TypeDefs.BYTE, 1L, DX.access().bitField(15, 8));
        BX = Memory.def(Memory.Kind.REG, "BX", TypeDefs.WORD, 1L, GPR.access(3));
        BL = Memory.def(Memory.Kind.REG, "BL", TypeDefs.BYTE, 1L, BX.access().bitField(7, 0));
        BH = Memory.def(Memory.Kind.REG, "BH", TypeDefs.BYTE, 1L, BX.access().bitField(15, 8));
        SP = Memory.def(Memory.Kind.REG, "SP", TypeDefs.WORD, 1L, GPR.access(4));
        BP = Memory.def(Memory.Kind.REG, "BP", TypeDefs.WORD, 1L, GPR.access(5));
        SI = Memory.def(Memory.Kind.REG, "SI", TypeDefs.WORD, 1L, GPR.access(6));
        DI = Memory.def(Memory.Kind.REG, "DI", TypeDefs.WORD, 1L, GPR.access(7));
        // Four segment registers: 0 ES, 1 CS, 2 SS, 3 DS.
        RSEG = Memory.def(Memory.Kind.REG, "RSEG", TypeDefs.WORD, 4L);
        ES = Memory.def(Memory.Kind.REG, "ES", TypeDefs.WORD, 1L, RSEG.access(0));
        CS = Memory.def(Memory.Kind.REG, "CS", TypeDefs.WORD, 1L, RSEG.access(1));
        SS = Memory.def(Memory.Kind.REG, "SS", TypeDefs.WORD, 1L, RSEG.access(2));
        DS = Memory.def(Memory.Kind.REG, "DS", TypeDefs.WORD, 1L, RSEG.access(3));
        // IP is defined with no view source, so it is not part of GPR or RSEG.
        IP = Memory.def(Memory.Kind.REG, "IP", TypeDefs.WORD, 1L);
        FLAGS = Memory.def(Memory.Kind.REG, "FLAGS", TypeDefs.WORD, 1L);
        // Each flag is a one-bit view of FLAGS.
        CF = Memory.def(Memory.Kind.REG, "CF", TypeDefs.BIT, 1L, FLAGS.access().bitField(0, 0));
        PF = Memory.def(Memory.Kind.REG, "PF", TypeDefs.BIT, 1L, FLAGS.access().bitField(2, 2));
        AF = Memory.def(Memory.Kind.REG, "AF", TypeDefs.BIT, 1L, FLAGS.access().bitField(4, 4));
        ZF = Memory.def(Memory.Kind.REG, "ZF", TypeDefs.BIT, 1L, FLAGS.access().bitField(6, 6));
        SF = Memory.def(Memory.Kind.REG, "SF", TypeDefs.BIT, 1L, FLAGS.access().bitField(7, 7));
        TF = Memory.def(Memory.Kind.REG, "TF", TypeDefs.BIT, 1L, FLAGS.access().bitField(8, 8));
        IF = Memory.def(Memory.Kind.REG, "IF", TypeDefs.BIT, 1L, FLAGS.access().bitField(9, 9));
        DF = Memory.def(Memory.Kind.REG, "DF", TypeDefs.BIT, 1L, FLAGS.access().bitField(10, 10));
        OF = Memory.def(Memory.Kind.REG, "OF", TypeDefs.BIT, 1L, FLAGS.access().bitField(11, 11));
        // 1048576 is 2^20 bytes, the reach of a 20-bit address.
        MEM = Memory.def(Memory.Kind.MEM, "MEM", TypeDefs.BYTE, 1048576L);
        // Set by a taken jump: BRANCH tells the instruction to load IP from NEXTPC.
        BRANCH = Memory.def(Memory.Kind.VAR, "BRANCH", TypeDefs.BIT, 1L);
        NEXTPC = Memory.def(Memory.Kind.VAR, "NEXTPC", TypeDefs.WORD, 1L);

        // Runs only after every field is assigned, so each storage and view is registered once it
        // exists.
        registerAll();
    }

    /**
     * Copy constructor behind copy(boolean): the storages are copied from src and the views are
     * defined again over the copies, so they read and write this element's state.
     */
    private PE(PE src, boolean isChild) {
        // The base copy constructor runs first, as Java requires, before any storage is copied.
        super(src);

        // Only the backing storages are copied. The views are built again over the copies; if they
        // were taken from src, they would still read and write src's registers.
        GPR = src.GPR.copy();
        AX = Memory.def(Memory.Kind.REG, "AX", TypeDefs.WORD, 1L, GPR.access(0));
        AL = Memory.def(Memory.Kind.REG, "AL", TypeDefs.BYTE, 1L, AX.access().bitField(7, 0));
        AH = Memory.def(Memory.Kind.REG, "AH", TypeDefs.BYTE, 1L, AX.access().bitField(15, 8));
        CX = Memory.def(Memory.Kind.REG, "CX", TypeDefs.WORD, 1L, GPR.access(1));
        CL = Memory.def(Memory.Kind.REG, "CL", TypeDefs.BYTE, 1L, CX.access().bitField(7, 0));
        CH = Memory.def(Memory.Kind.REG, "CH", TypeDefs.BYTE, 1L, CX.access().bitField(15, 8));
        DX = Memory.def(Memory.Kind.REG, "DX", TypeDefs.WORD, 1L, GPR.access(2));
        DL = Memory.def(Memory.Kind.REG, "DL", TypeDefs.BYTE, 1L, DX.access().bitField(7, 0));
        DH = Memory.def(Memory.Kind.REG, "DH", TypeDefs.BYTE, 1L, DX.access().bitField(15, 8));
        BX = Memory.def(Memory.Kind.REG, "BX", TypeDefs.WORD, 1L, GPR.access(3));
        BL = Memory.def(Memory.Kind.REG, "BL", TypeDefs.BYTE, 1L, BX.access().bitField(7, 0));
        BH = Memory.def(Memory.Kind.REG, "BH", TypeDefs.BYTE, 1L, BX.access().bitField(15, 8));
        SP = Memory.def(Memory.Kind.REG, "SP", TypeDefs.WORD, 1L, GPR.access(4));
        BP = Memory.def(Memory.Kind.REG, "BP", TypeDefs.WORD, 1L, GPR.access(5));
        SI = Memory.def(Memory.Kind.REG, "SI", TypeDefs.WORD, 1L, GPR.access(6));
        DI = Memory.def(Memory.Kind.REG, "DI", TypeDefs.WORD, 1L, GPR.access(7));
        RSEG = src.RSEG.copy();
        ES = Memory.def(Memory.Kind.REG, "ES", TypeDefs.WORD, 1L, RSEG.access(0));
        CS = Memory.def(Memory.Kind.REG, "CS", TypeDefs.WORD, 1L, RSEG.access(1));
        SS = Memory.def(Memory.Kind.REG, "SS", TypeDefs.WORD, 1L, RSEG.access(2));
        DS = Memory.def(Memory.Kind.REG, "DS", TypeDefs.WORD, 1L, RSEG.access(3));
        // IP, FLAGS, BRANCH and NEXTPC are copied for both kinds of copy; only MEM is treated
        // differently.
        IP = src.IP.copy();
        FLAGS = src.FLAGS.copy();
        CF = Memory.def(Memory.Kind.REG, "CF", TypeDefs.BIT, 1L, FLAGS.access().bitField(0, 0));
        PF = Memory.def(Memory.Kind.REG, "PF", TypeDefs.BIT, 1L, FLAGS.access().bitField(2, 2));
        AF = Memory.def(Memory.Kind.REG, "AF", TypeDefs.BIT, 1L, FLAGS.access().bitField(4, 4));
        ZF = Memory.def(Memory.Kind.REG, "ZF", TypeDefs.BIT, 1L, FLAGS.access().bitField(6, 6));
        SF = Memory.def(Memory.Kind.REG, "SF", TypeDefs.BIT, 1L, FLAGS.access().bitField(7, 7));
        TF = Memory.def(Memory.Kind.REG, "TF", TypeDefs.BIT, 1L, FLAGS.access().bitField(8, 8));
        IF = Memory.def(Memory.Kind.REG, "IF", TypeDefs.BIT, 1L, FLAGS.access().bitField(9, 9));
        DF = Memory.def(Memory.Kind.REG, "DF", TypeDefs.BIT, 1L, FLAGS.access().bitField(10, 10));
        OF = Memory.def(Memory.Kind.REG, "OF", TypeDefs.BIT, 1L, FLAGS.access().bitField(11, 11));
        // A child shares the very same MEM object as src; any other copy gets its own.
        MEM = (isChild ? src.MEM : src.MEM.copy());
        BRANCH = src.BRANCH.copy();
        NEXTPC = src.NEXTPC.copy();

        registerAll();
    }

    /**
     * Registers each storage and each view with the base class, 36 in all. A field added to the
     * class must also be added here, or the base class will not know of it.
     */
    private void registerAll() {
        addStorage(GPR);
        addStorage(AX);
        addStorage(AL);
        addStorage(AH);
        addStorage(CX);
        addStorage(CL);
        addStorage(CH);
        addStorage(DX);
        addStorage(DL);
        addStorage(DH);
        addStorage(BX);
        addStorage(BL);
        addStorage(BH);
        addStorage(SP);
        addStorage(BP);
        addStorage(SI);
        addStorage(DI);
        addStorage(RSEG);
        addStorage(ES);
        addStorage(CS);
        addStorage(SS);
        addStorage(DS);
        addStorage(IP);
        addStorage(FLAGS);
        addStorage(CF);
        addStorage(PF);
        addStorage(AF);
        addStorage(ZF);
        addStorage(SF);
        addStorage(TF);
        addStorage(IF);
        addStorage(DF);
        addStorage(OF);
        addStorage(MEM);
        addStorage(BRANCH);
        addStorage(NEXTPC);
    }

    /**
     * Returns a new element built by the copy constructor. With isChild set, the result shares
     * memory with this element; otherwise every storage is separate.
     */
    public ProcessingElement copy(boolean isChild) {
        return new PE(this, isChild);
    }

    /**
     * Creates the initial element with fresh storages; ProcessingElement.Factory is the only route
     * to the private no-argument constructor.
     */
    private static final class PEFactory implements ProcessingElement.Factory {
            @Override
            public PE create() {
                return new PE();
            }
    }

    /**
     * Each call returns a new factory object, and each create call on it builds a separate
     * element.
     */
    public static ProcessingElement.Factory newFactory() {
        return new PEFactory();
    }
}
