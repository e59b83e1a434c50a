/*
 * Builds the register and memory state of one RISC-V processing element as named Memory objects,
 * and hands each of them to the ProcessingElement base class through addStorage. Some storages own
 * their data: the integer, floating-point and vector register files, PC, the 4096-entry CSR array,
 * MEM, the load reservation and three standalone registers. Every other field is defined over a
 * CSR element or over a bit field inside one. Instances come only from the factory, which runs the
 * building constructor, or from copy, which duplicates the owning storages, rebuilds every CSR
 * view over the new array and may share MEM. Both constructors register every field only after all
 * fields are set.
 */
package ru.galrivex.microtesk.model.riscv;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * All fields are final, so a PE never swaps one storage for another after construction; copy
 * builds a new PE instead of reassigning fields.
 */
public final class PE extends ProcessingElement {

    public final Memory XREG;
    public final Memory FPR;
    public final Memory PC;
    /**
     * Backing array for most fields below: 4096 entries of CSR_TYPE, indexed 0 to 4095. Every
     * CSR.access index used in this class falls inside that range; the largest is 3105, for
     * VTYPE_CSR.
     */
    public final Memory CSR;
    /**
     * The only storage of kind MEM, and the only owning storage that copy can share between two
     * elements instead of duplicating.
     */
    public final Memory MEM;
    public final Memory LOAD_RESERVATION;
    public final Memory FFLAGS_CSR;
    public final Memory FFLAGS_EXCEP;
    public final Memory FRM_CSR;
    public final Memory FRM_FRM;
    public final Memory FCSR_CSR;
    public final Memory FCSR_EXCEP;
    public final Memory FCSR_NX;
    public final Memory FCSR_UF;
    public final Memory FCSR_OF;
    public final Memory FCSR_DZ;
    public final Memory FCSR_NV;
    public final Memory FCSR_FRM;
    public final Memory VL_CSR;
    public final Memory VTYPE_CSR;
    public final Memory VTYPE_VILL;
    public final Memory VTYPE_VEDIV;
    public final Memory VTYPE_VSEW;
    public final Memory VTYPE_VLMUL;
    public final Memory STVEC_CSR;
    public final Memory SEPC_CSR;
    public final Memory SCAUSE_CSR;
    public final Memory STVAL_CSR;
    public final Memory SATP_CSR;
    public final Memory SATP_MODE;
    public final Memory SATP_ASID;
    public final Memory SATP_PPN;
    public final Memory MSTATUS_CSR;
    public final Memory MSTATUS_SD;
    public final Memory MSTATUS_SXL;
    public final Memory MSTATUS_UXL;
    public final Memory MSTATUS_TSR;
    public final Memory MSTATUS_TW;
    public final Memory MSTATUS_TVM;
    public final Memory MSTATUS_MXR;
    public final Memory MSTATUS_SUM;
    public final Memory MSTATUS_XS;
    public final Memory MSTATUS_FS;
    public final Memory MSTATUS_MPP;
    public final Memory MSTATUS_SPP;
    public final Memory MSTATUS_MPIE;
    public final Memory MSTATUS_SPIE;
    public final Memory MSTATUS_UPIE;
    public final Memory MSTATUS_MIE;
    public final Memory MSTATUS_SIE;
    public final Memory MSTATUS_UIE;
    public final Memory MISA_CSR;
    public final Memory MISA_U;
    public final Memory MISA_S;
    public final Memory MEDELEG_CSR;
    public final Memory MTVEC_CSR;
    public final Memory MEPC_CSR;
    public final Memory MCAUSE_CSR;
    public final Memory MTVAL_CSR;
    public final Memory DCSR_CSR;
    public final Memory DCSR_PRV;
    public final Memory DCSR_CAUSE;
    public final Memory DCSR_EBREAKU;
    public final Memory DCSR_EBREAKS;
    public final Memory DCSR_EBREAKM;
    /**
     * Defined over DCSR_PRV, so it sits two levels away from CSR: it covers bits 1..0 of CSR
     * element 1968. It shares no storage with privilege_mode, which has the same CARD(2) type but
     * is defined without an access argument.
     */
    public final Memory PRV;
    public final Memory DPC_CSR;
    /**
     * t_cause, t_get_tval and privilege_mode are defined with no access argument, so they hold
     * their own values and the copy constructor duplicates them as it does the register files.
     */
    public final Memory t_cause;
    public final Memory t_get_tval;
    public final Memory privilege_mode;
    public final Memory VREG;

    /**
     * Defines the owning storages first, then the views. Each view is defined only after the field
     * it reads, because its last argument comes from access() on an already assigned field.
     */
    private PE() {
        XREG = Memory.def(Memory.Kind.REG, "XREG", TypeDefs.XWORD, 32L);
        FPR = Memory.def(Memory.Kind.REG, "FPR", Type.CARD(64), 32L);
        PC = Memory.def(Memory.Kind.REG, "PC", TypeDefs.XWORD, 1L);
        // This must come before every CSR.access call below. Java's definite-assignment rule
        // rejects reading the blank final CSR before this line, so the view definitions cannot
        // move above it.
        CSR = Memory.def(Memory.Kind.REG, "CSR", TypeDefs.CSR_TYPE, 4096L);
        // 9007199254740992 is 2^53 elements. It is written as a long literal because it is far
        // beyond int range.
        MEM = Memory.def(Memory.Kind.MEM, "MEM", TypeDefs.DWORD, 9007199254740992L);
        LOAD_RESERVATION = Memory.def(Memory.Kind.REG, "LOAD_RESERVATION", TypeDefs.XWORD, 1L);
        // The trailing argument places FFLAGS_CSR on CSR element 1 rather than giving it storage
        // of its own. The single-entry length 1L matches the single element it covers.
        FFLAGS_CSR = Memory.def(Memory.Kind.REG, "FFLAGS_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(1));
        // Each bit field's width matches its declared type here: bits 4..0 are five bits for
        // CARD(5). The same holds for every bitField below; for example, SATP_PPN's bits 43..0 are
        // 44 bits for CARD(44).
        FFLAGS_EXCEP = Memory.def(Memory.Kind.REG, "FFLAGS_EXCEP", Type.CARD(5), 1L, FFLAGS_CSR.access().bitField(4, 0));
        FRM_CSR = Memory.def(Memory.Kind.REG, "FRM_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(2));
        FRM_FRM = Memory.def(Memory.Kind.REG, "FRM_FRM", Type.CARD(3), 1L, FRM_CSR.access().bitField(2, 0));
        // FCSR_CSR is element 3, a different element from FFLAGS_CSR (1) and FRM_CSR (2). No
        // definition here links the three, so this class does not keep their bits in step.
        FCSR_CSR = Memory.def(Memory.Kind.REG, "FCSR_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(3));
        FCSR_EXCEP = Memory.def(Memory.Kind.REG, "FCSR_EXCEP", Type.CARD(5), 1L, FCSR_CSR.access().bitField(4, 0));
        // The five one-bit flags each cover one bit of the same 4..0 range as FCSR_EXCEP. A write
        // to a flag therefore lands inside FCSR_EXCEP's bits, and a write to FCSR_EXCEP lands
        // inside the flags' bits.
        FCSR_NX = Memory.def(Memory.Kind.REG, "FCSR_NX", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(0, 0));
        FCSR_UF = Memory.def(Memory.Kind.REG, "FCSR_UF", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(1, 1));
        FCSR_OF = Memory.def(Memory.Kind.REG, "FCSR_OF", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(2, 2));
        FCSR_DZ = Memory.def(Memory.Kind.REG, "FCSR_DZ", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(3, 3));
        FCSR_NV = Memory.def(Memory.Kind.REG, "FCSR_NV", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(4, 4));
        // Worked case: if FCSR_CSR holds 0x65 (binary 0110_0101), then FCSR_FRM reads bits 7..5 =
        // 011 = 3 and FCSR_EXCEP reads bits 4..0 = 00101 = 5. Of the one-bit flags, only FCSR_NX
        // (bit 0) and FCSR_OF (bit 2) are 1.
        FCSR_FRM = Memory.def(Memory.Kind.REG, "FCSR_FRM", Type.CARD(3), 1L, FCSR_CSR.access().bitField(7, 5));
        VL_CSR = Memory.def(Memory.Kind.REG, "VL_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(3104));
        VTYPE_CSR = Memory.def(Memory.Kind.REG, "VTYPE_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(3105));
        VTYPE_VILL = Memory.def(Memory.Kind.REG, "VTYPE_VILL", TypeDefs.BIT, 1L, VTYPE_CSR.access().bitField(63, 63));
        // VTYPE_VLMUL, VTYPE_VSEW and VTYPE_VEDIV cover bits 0..6 without overlap (2 + 3 + 2 = 7
        // bits), while VTYPE_VILL takes bit 63 alone. Bits 7..62 have no name of their own.
        VTYPE_VEDIV = Memory.def(Memory.Kind.REG, "VTYPE_VEDIV", Type.CARD(2), 1L, VTYPE_CSR.access().bitField(6, 5));
        VTYPE_VSEW = Memory.def(Memory.Kind.REG, "VTYPE_VSEW", Type.CARD(3), 1L, VTYPE_CSR.access().bitField(4, 2));
        VTYPE_VLMUL = Memory.def(Memory.Kind.REG, "VTYPE_VLMUL", Type.CARD(2), 1L, VTYPE_CSR.access().bitField(1, 0));
        STVEC_CSR = Memory.def(Memory.Kind.REG, "STVEC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(261));
        SEPC_CSR = Memory.def(Memory.Kind.REG, "SEPC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(321));
        SCAUSE_CSR = Memory.def(Memory.Kind.REG, "SCAUSE_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(322));
        STVAL_CSR = Memory.def(Memory.Kind.REG, "STVAL_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(323));
        SATP_CSR = Memory.def(Memory.Kind.REG, "SATP_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(384));
        // SATP_MODE, SATP_ASID and SATP_PPN together cover bits 63..0 with no gap or overlap: 4 +
        // 16 + 44 = 64 bits.
        SATP_MODE = Memory.def(Memory.Kind.REG, "SATP_MODE", Type.CARD(4), 1L, SATP_CSR.access().bitField(63, 60));
        SATP_ASID = Memory.def(Memory.Kind.REG, "SATP_ASID", Type.CARD(16), 1L, SATP_CSR.access().bitField(59, 44));
        SATP_PPN = Memory.def(Memory.Kind.REG, "SATP_PPN", Type.CARD(44), 1L, SATP_CSR.access().bitField(43, 0));
        MSTATUS_CSR = Memory.def(Memory.Kind.REG, "MSTATUS_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(768));
        // The MSTATUS sub-fields leave some bits unnamed, for example 2, 6, 9, 10, 17, 23..31 and
        // 36..62. Those bits are reached only through MSTATUS_CSR or CSR itself.
        MSTATUS_SD = Memory.def(Memory.Kind.REG, "MSTATUS_SD", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(63, 63));
        MSTATUS_SXL = Memory.def(Memory.Kind.REG, "MSTATUS_SXL", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(35, 34));
        MSTATUS_UXL = Memory.def(Memory.Kind.REG, "MSTATUS_UXL", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(33, 32));
        MSTATUS_TSR = Memory.def(Memory.Kind.REG, "MSTATUS_TSR", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(22, 22));
        MSTATUS_TW = Memory.def(Memory.Kind.REG, "MSTATUS_TW", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(21, 21));
        MSTATUS_TVM = Memory.def(Memory.Kind.REG, "MSTATUS_TVM", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(20, 20));
        MSTATUS_MXR = Memory.def(Memory.Kind.REG, "MSTATUS_MXR", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(19, 19));
        MSTATUS_SUM = Memory.def(Memory.Kind.REG, "MSTATUS_SUM", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(18, 18));
        MSTATUS_XS = Memory.def(Memory.Kind.REG, "MSTATUS_XS", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(16, 15));
        MSTATUS_FS = Memory.def(Memory.Kind.REG, "MSTATUS_FS", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(14, 13));
        MSTATUS_MPP = Memory.def(Memory.Kind.REG, "MSTATUS_MPP", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(12, 11));
        MSTATUS_SPP = Memory.def(Memory.Kind.REG, "MSTATUS_SPP", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(8, 8));
        MSTATUS_MPIE = Memory.def(Memory.Kind.REG, "MSTATUS_MPIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(7, 7));
        MSTATUS_SPIE = Memory.def(Memory.Kind.REG, "MSTATUS_SPIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(5, 5));
        MSTATUS_UPIE = Memory.def(Memory.Kind.REG, "MSTATUS_UPIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(4, 4));
        MSTATUS_MIE = Memory.def(Memory.Kind.REG, "MSTATUS_MIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(3, 3));
        MSTATUS_SIE = Memory.def(Memory.Kind.REG, "MSTATUS_SIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(1, 1));
        MSTATUS_UIE = Memory.def(Memory.Kind.REG, "MSTATUS_UIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(0, 0));
        // MISA_CSR has only two named bits, 20 and 18. The rest of element 769 is reached only
        // through MISA_CSR or CSR.
        MISA_CSR = Memory.def(Memory.Kind.REG, "MISA_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(769));
        MISA_U = Memory.def(Memory.Kind.REG, "MISA_U", TypeDefs.BIT, 1L, MISA_CSR.access().bitField(20, 20));
        MISA_S = Memory.def(Memory.Kind.REG, "MISA_S", TypeDefs.BIT, 1L, MISA_CSR.access().bitField(18, 18));
        MEDELEG_CSR = Memory.def(Memory.Kind.REG, "MEDELEG_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(770));
        MTVEC_CSR = Memory.def(Memory.Kind.REG, "MTVEC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(773));
        MEPC_CSR = Memory.def(Memory.Kind.REG, "MEPC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(833));
        MCAUSE_CSR = Memory.def(Memory.Kind.REG, "MCAUSE_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(834));
        MTVAL_CSR = Memory.def(Memory.Kind.REG, "MTVAL_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(835));
        // Among the low 16 bits of element 1968, the DCSR sub-fields leave bits 2..5, 9..11 and 14
        // unnamed. PRV below covers bits 1..0 through DCSR_PRV.
        DCSR_CSR = Memory.def(Memory.Kind.REG, "DCSR_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(1968));
        DCSR_PRV = Memory.def(Memory.Kind.REG, "DCSR_PRV", Type.CARD(2), 1L, DCSR_CSR.access().bitField(1, 0));
        DCSR_CAUSE = Memory.def(Memory.Kind.REG, "DCSR_CAUSE", Type.CARD(3), 1L, DCSR_CSR.access().bitField(8, 6));
        DCSR_EBREAKU = Memory.def(Memory.Kind.REG, "DCSR_EBREAKU", TypeDefs.BIT, 1L, DCSR_CSR.access().bitField(12, 12));
        DCSR_EBREAKS = Memory.def(Memory.Kind.REG, "DCSR_EBREAKS", TypeDefs.BIT, 1L, DCSR_CSR.access().bitField(13, 13));
        DCSR_EBREAKM = Memory.def(Memory.Kind.REG, "DCSR_EBREAKM", TypeDefs.BIT, 1L, DCSR_CSR.access().bitField(15, 15));
        // The no-argument access() on DCSR_PRV is the whole two-bit field, so PRV must be defined
        // after DCSR_PRV, both here and in the copy constructor.
        PRV = Memory.def(Memory.Kind.REG, "PRV", Type.CARD(2), 1L, DCSR_PRV.access());
        DPC_CSR = Memory.def(Memory.Kind.REG, "DPC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(1969));
        t_cause = Memory.def(Memory.Kind.REG, "t_cause", TypeDefs.CSR_TYPE, 1L);
        t_get_tval = Memory.def(Memory.Kind.REG, "t_get_tval", TypeDefs.CSR_TYPE, 1L);
        privilege_mode = Memory.def(Memory.Kind.REG, "privilege_mode", Type.CARD(2), 1L);
        VREG = Memory.def(Memory.Kind.REG, "VREG", TypeDefs.WORD, 32L);

        // Runs last so that every final field is assigned before it reaches addStorage. Called
        // earlier, it would read fields that still hold their default null.
        registerAll();
    }

    /**
     * Backs copy(isChild). Owning storages are duplicated with copy(), except MEM when isChild is
     * true. Every CSR view is defined anew over the CSR assigned here, so it covers this element's
     * array rather than src's.
     */
    private PE(PE src, boolean isChild) {
        // Passes src to the ProcessingElement constructor before any field of this class is set.
        super(src);

        XREG = src.XREG.copy();
        FPR = src.FPR.copy();
        PC = src.PC.copy();
        CSR = src.CSR.copy();
        // With isChild true, the new element and src hold the same MEM object, so a change made
        // through either one is seen by both. With false, MEM is duplicated like the other owning
        // storages.
        MEM = (isChild ? src.MEM : src.MEM.copy());
        LOAD_RESERVATION = src.LOAD_RESERVATION.copy();
        // Defined fresh rather than taken from src: src.FFLAGS_CSR is defined over src.CSR,
        // whereas this line uses the CSR copy assigned above. Any view added or changed in the
        // first constructor needs the identical change in this list.
        FFLAGS_CSR = Memory.def(Memory.Kind.REG, "FFLAGS_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(1));
        FFLAGS_EXCEP = Memory.def(Memory.Kind.REG, "FFLAGS_EXCEP", Type.CARD(5), 1L, FFLAGS_CSR.access().bitField(4, 0));
        FRM_CSR = Memory.def(Memory.Kind.REG, "FRM_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(2));
        FRM_FRM = Memory.def(Memory.Kind.REG, "FRM_FRM", Type.CARD(3), 1L, FRM_CSR.access().bitField(2, 0));
        FCSR_CSR = Memory.def(Memory.Kind.REG, "FCSR_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(3));
        FCSR_EXCEP = Memory.def(Memory.Kind.REG, "FCSR_EXCEP", Type.CARD(5), 1L, FCSR_CSR.access().bitField(4, 0));
        FCSR_NX = Memory.def(Memory.Kind.REG, "FCSR_NX", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(0, 0));
        FCSR_UF = Memory.def(Memory.Kind.REG, "FCSR_UF", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(1, 1));
        FCSR_OF = Memory.def(Memory.Kind.REG, "FCSR_OF", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(2, 2));
        FCSR_DZ = Memory.def(Memory.Kind.REG, "FCSR_DZ", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(3, 3));
        FCSR_NV = Memory.def(Memory.Kind.REG, "FCSR_NV", TypeDefs.BIT, 1L, FCSR_CSR.access().bitField(4, 4));
        FCSR_FRM = Memory.def(Memory.Kind.REG, "FCSR_FRM", Type.CARD(3), 1L, FCSR_CSR.access().bitField(7, 5));
        VL_CSR = Memory.def(Memory.Kind.REG, "VL_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(3104));
        VTYPE_CSR = Memory.def(Memory.Kind.REG, "VTYPE_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(3105));
        VTYPE_VILL = Memory.def(Memory.Kind.REG, "VTYPE_VILL", TypeDefs.BIT, 1L, VTYPE_CSR.access().bitField(63, 63));
        VTYPE_VEDIV = Memory.def(Memory.Kind.REG, "VTYPE_VEDIV", Type.CARD(2), 1L, VTYPE_CSR.access().bitField(6, 5));
        VTYPE_VSEW = Memory.def(Memory.Kind.REG, "VTYPE_VSEW", Type.CARD(3), 1L, VTYPE_CSR.access().bitField(4, 2));
        VTYPE_VLMUL = Memory.def(Memory.Kind.REG, "VTYPE_VLMUL", Type.CARD(2), 1L, VTYPE_CSR.access().bitField(1, 0));
        STVEC_CSR = Memory.def(Memory.Kind.REG, "STVEC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(261));
        SEPC_CSR = Memory.def(Memory.Kind.REG, "SEPC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(321));
        SCAUSE_CSR = Memory.def(Memory.Kind.REG, "SCAUSE_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(322));
        STVAL_CSR = Memory.def(Memory.Kind.REG, "STVAL_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(323));
        SATP_CSR = Memory.def(Memory.Kind.REG, "SATP_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(384));
        SATP_MODE = Memory.def(Memory.Kind.REG, "SATP_MODE", Type.CARD(4), 1L, SATP_CSR.access().bitField(63, 60));
        SATP_ASID = Memory.def(Memory.Kind.REG, "SATP_ASID", Type.CARD(16), 1L, SATP_CSR.access().bitField(59, 44));
        SATP_PPN = Memory.def(Memory.Kind.REG, "SATP_PPN", Type.CARD(44), 1L, SATP_CSR.access().bitField(43, 0));
        MSTATUS_CSR = Memory.def(Memory.Kind.REG, "MSTATUS_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(768));
        MSTATUS_SD = Memory.def(Memory.Kind.REG, "MSTATUS_SD", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(63, 63));
        MSTATUS_SXL = Memory.def(Memory.Kind.REG, "MSTATUS_SXL", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(35, 34));
        MSTATUS_UXL = Memory.def(Memory.Kind.REG, "MSTATUS_UXL", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(33, 32));
        MSTATUS_TSR = Memory.def(Memory.Kind.REG, "MSTATUS_TSR", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(22, 22));
        MSTATUS_TW = Memory.def(Memory.Kind.REG, "MSTATUS_TW", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(21, 21));
        MSTATUS_TVM = Memory.def(Memory.Kind.REG, "MSTATUS_TVM", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(20, 20));
        MSTATUS_MXR = Memory.def(Memory.Kind.REG, "MSTATUS_MXR", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(19, 19));
        MSTATUS_SUM = Memory.def(Memory.Kind.REG, "MSTATUS_SUM", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(18, 18));
        MSTATUS_XS = Memory.def(Memory.Kind.REG, "MSTATUS_XS", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(16, 15));
        MSTATUS_FS = Memory.def(Memory.Kind.REG, "MSTATUS_FS", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(14, 13));
        MSTATUS_MPP = Memory.def(Memory.Kind.REG, "MSTATUS_MPP", Type.CARD(2), 1L, MSTATUS_CSR.access().bitField(12, 11));
        MSTATUS_SPP = Memory.def(Memory.Kind.REG, "MSTATUS_SPP", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(8, 8));
        MSTATUS_MPIE = Memory.def(Memory.Kind.REG, "MSTATUS_MPIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(7, 7));
        MSTATUS_SPIE = Memory.def(Memory.Kind.REG, "MSTATUS_SPIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(5, 5));
        MSTATUS_UPIE = Memory.def(Memory.Kind.REG, "MSTATUS_UPIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(4, 4));
        MSTATUS_MIE = Memory.def(Memory.Kind.REG, "MSTATUS_MIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(3, 3));
        MSTATUS_SIE = Memory.def(Memory.Kind.REG, "MSTATUS_SIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(1, 1));
        MSTATUS_UIE = Memory.def(Memory.Kind.REG, "MSTATUS_UIE", TypeDefs.BIT, 1L, MSTATUS_CSR.access().bitField(0, 0));
        MISA_CSR = Memory.def(Memory.Kind.REG, "MISA_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(769));
        MISA_U = Memory.def(Memory.Kind.REG, "MISA_U", TypeDefs.BIT, 1L, MISA_CSR.access().bitField(20, 20));
        MISA_S = Memory.def(Memory.Kind.REG, "MISA_S", TypeDefs.BIT, 1L, MISA_CSR.access().bitField(18, 18));
        MEDELEG_CSR = Memory.def(Memory.Kind.REG, "MEDELEG_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(770));
        MTVEC_CSR = Memory.def(Memory.Kind.REG, "MTVEC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(773));
        MEPC_CSR = Memory.def(Memory.Kind.REG, "MEPC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(833));
        MCAUSE_CSR = Memory.def(Memory.Kind.REG, "MCAUSE_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(834));
        MTVAL_CSR = Memory.def(Memory.Kind.REG, "MTVAL_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(835));
        DCSR_CSR = Memory.def(Memory.Kind.REG, "DCSR_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(1968));
        DCSR_PRV = Memory.def(Memory.Kind.REG, "DCSR_PRV", Type.CARD(2), 1L, DCSR_CSR.access().bitField(1, 0));
        DCSR_CAUSE = Memory.def(Memory.Kind.REG, "DCSR_CAUSE", Type.CARD(3), 1L, DCSR_CSR.access().bitField(8, 6));
        DCSR_EBREAKU = Memory.def(Memory.Kind.REG, "DCSR_EBREAKU", TypeDefs.BIT, 1L, DCSR_CSR.access().bitField(12, 12));
        DCSR_EBREAKS = Memory.def(Memory.Kind.REG, "DCSR_EBREAKS", TypeDefs.BIT, 1L, DCSR_CSR.access().bitField(13, 13));
        DCSR_EBREAKM = Memory.def(Memory.Kind.REG, "DCSR_EBREAKM", TypeDefs.BIT, 1L, DCSR_CSR.access().bitField(15, 15));
        // As in the first constructor, PRV follows DCSR_PRV and so ends up over bits 1..0 of
        // element 1968 of this element's own CSR copy.
        PRV = Memory.def(Memory.Kind.REG, "PRV", Type.CARD(2), 1L, DCSR_PRV.access());
        DPC_CSR = Memory.def(Memory.Kind.REG, "DPC_CSR", TypeDefs.CSR_TYPE, 1L, CSR.access(1969));
        // These standalone registers go back to the copy() route because they are not defined over
        // CSR.
        t_cause = src.t_cause.copy();
        t_get_tval = src.t_get_tval.copy();
        privilege_mode = src.privilege_mode.copy();
        VREG = src.VREG.copy();

        // The same placement rule as in the first constructor applies: registration follows the
        // last field assignment.
        registerAll();
    }

    /**
     * Passes each field to the base class once, owning storages and views alike. Overlapping views
     * such as FCSR_NX and FCSR_EXCEP therefore become separate entries over shared bits. A new
     * field has to be added here as well as in both constructors.
     */
    private void registerAll() {
        addStorage(XREG);
        addStorage(FPR);
        addStorage(PC);
        addStorage(CSR);
        addStorage(MEM);
        addStorage(LOAD_RESERVATION);
        addStorage(FFLAGS_CSR);
        addStorage(FFLAGS_EXCEP);
        addStorage(FRM_CSR);
        addStorage(FRM_FRM);
        addStorage(FCSR_CSR);
        addStorage(FCSR_EXCEP);
        addStorage(FCSR_NX);
        addStorage(FCSR_UF);
        addStorage(FCSR_OF);
        addStorage(FCSR_DZ);
        addStorage(FCSR_NV);
        addStorage(FCSR_FRM);
        addStorage(VL_CSR);
        addStorage(VTYPE_CSR);
        addStorage(VTYPE_VILL);
        addStorage(VTYPE_VEDIV);
        addStorage(VTYPE_VSEW);
        addStorage(VTYPE_VLMUL);
        addStorage(STVEC_CSR);
        addStorage(SEPC_CSR);
        addStorage(SCAUSE_CSR);
        addStorage(STVAL_CSR);
        addStorage(SATP_CSR);
        addStorage(SATP_MODE);
        addStorage(SATP_ASID);
        addStorage(SATP_PPN);
        addStorage(MSTATUS_CSR);
        addStorage(MSTATUS_SD);
        addStorage(MSTATUS_SXL);
        addStorage(MSTATUS_UXL);
        addStorage(MSTATUS_TSR);
        addStorage(MSTATUS_TW);
        addStorage(MSTATUS_TVM);
        addStorage(MSTATUS_MXR);
        addStorage(MSTATUS_SUM);
        addStorage(MSTATUS_XS);
        addStorage(MSTATUS_FS);
        addStorage(MSTATUS_MPP);
        addStorage(MSTATUS_SPP);
        addStorage(MSTATUS_MPIE);
        addStorage(MSTATUS_SPIE);
        addStorage(MSTATUS_UPIE);
        addStorage(MSTATUS_MIE);
        addStorage(MSTATUS_SIE);
        addStorage(MSTATUS_UIE);
        addStorage(MISA_CSR);
        addStorage(MISA_U);
        addStorage(MISA_S);
        addStorage(MEDELEG_CSR);
        addStorage(MTVEC_CSR);
        addStorage(MEPC_CSR);
        addStorage(MCAUSE_CSR);
        addStorage(MTVAL_CSR);
        addStorage(DCSR_CSR);
        addStorage(DCSR_PRV);
        addStorage(DCSR_CAUSE);
        addStorage(DCSR_EBREAKU);
        addStorage(DCSR_EBREAKS);
        addStorage(DCSR_EBREAKM);
        addStorage(PRV);
        addStorage(DPC_CSR);
        addStorage(t_cause);
        addStorage(t_get_tval);
        addStorage(privilege_mode);
        addStorage(VREG);
    }

    /**
     * With isChild true, the result shares MEM with this element and gets its own copies of the
     * other owning storages. With false, every owning storage is duplicated.
     */
    public ProcessingElement copy(boolean isChild) {
        return new PE(this, isChild);
    }

    /**
     * Holds no fields; create runs the building constructor, so each PE it returns is built from
     * scratch rather than copied from another element.
     */
    private static final class PEFactory implements ProcessingElement.Factory {
            @Override
            public PE create() {
                return new PE();
            }
    }

    /**
     * Returns a new factory on every call. A factory has no state of its own, so the factories
     * differ only as objects.
     */
    public static ProcessingElement.Factory newFactory() {
        return new PEFactory();
    }
}
