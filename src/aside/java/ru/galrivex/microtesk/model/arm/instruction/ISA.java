/*
 * Lists every instruction the model supports and passes that list to the generic instruction set
 * base. The entries are created once, when the class is loaded, and the same objects go to every
 * ISA instance, so any state an entry holds is shared between all instances. Each entry supplies
 * its name, its parameter declarations, its test situations and a builder for concrete calls, as
 * InstructionADC and its siblings show.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.instruction.IInstructionEx;
import ru.galrivex.microtesk.model.api.instruction.InstructionSet;

/**
 * ISA instruction set.
 *
 */
public final class ISA extends InstructionSet {
    /**
     * The entries come in groups: branches, multiplies and multiply-accumulates, the swaps, MRS,
     * and data-processing operations, each paired with an _IMMEDIATE variant. Next come the LDR,
     * LDRB, STR and STRB loads and stores in offset, pre-indexed and post-indexed forms, each with
     * an immediate, register or scaled-register offset. LDRBT and LDRT appear only in post-indexed
     * forms. The list ends with CDP, CLZ, the Q-prefixed operations and PLD. A new instruction
     * class reaches this set only once its constructor call is added here.
     */
    private static final IInstructionEx[] ENTRIES = {
        new InstructionB(),
        new InstructionBL(),
        new InstructionBX(),
        new InstructionBLX(),
        new InstructionBLX2(),
        new InstructionMUL(),
        new InstructionMLA(),
        new InstructionSMULL(),
        new InstructionUMULL(),
        new InstructionSMLAL(),
        new InstructionUMLAL(),
        new InstructionSMLAxy(),
        new InstructionSMLALxy(),
        new InstructionSMLAWy(),
        new InstructionSMULxy(),
        new InstructionSMULWy(),
        new InstructionSWP(),
        new InstructionSWPB(),
        new InstructionMRS(),
        new InstructionADC(),
        new InstructionADC_IMMEDIATE(),
        new InstructionADD(),
        new InstructionADD_IMMEDIATE(),
        new InstructionAND(),
        new InstructionAND_IMMEDIATE(),
        new InstructionBIC(),
        new InstructionBIC_IMMEDIATE(),
        new InstructionCMN(),
        new InstructionCMN_IMMEDIATE(),
        new InstructionCMP(),
        new InstructionCMP_IMMEDIATE(),
        new InstructionEOR(),
        new InstructionEOR_IMMEDIATE(),
        new InstructionMOV(),
        new InstructionMOV_IMMEDIATE(),
        new InstructionMVN(),
        new InstructionMVN_IMMEDIATE(),
        new InstructionORR(),
        new InstructionORR_IMMEDIATE(),
        new InstructionRSB(),
        new InstructionRSB_IMMEDIATE(),
        new InstructionRSC(),
        new InstructionRSC_IMMEDIATE(),
        new InstructionSUB(),
        new InstructionSUB_IMMEDIATE(),
        new InstructionSBC(),
        new InstructionSBC_IMMEDIATE(),
        new InstructionTST(),
        new InstructionTST_IMMEDIATE(),
        new InstructionTEQ(),
        new InstructionTEQ_IMMEDIATE(),
        new InstructionLDR_IMMEDIATE_OFF(),
        new InstructionLDR_REGISTER_OFF(),
        new InstructionLDR_SCALED_REGISTER_OFF(),
        new InstructionLDR_IMMEDIATE_PRE_INDEXED(),
        new InstructionLDR_REGISTER_PRE_INDEXED(),
        new InstructionLDR_SCALED_REGISTER_PRE_INDEXED(),
        new InstructionLDR_IMMEDIATE_POST_INDEXED(),
        new InstructionLDR_REGISTER_POST_INDEXED(),
        new InstructionLDR_SCALED_REGISTER_POST_INDEXED(),
        new InstructionLDRB_IMMEDIATE_OFF(),
        new InstructionLDRB_REGISTER_OFF(),
        new InstructionLDRB_SCALED_REGISTER_OFF(),
        new InstructionLDRB_IMMEDIATE_PRE_INDEXED(),
        new InstructionLDRB_REGISTER_PRE_INDEXED(),
        new InstructionLDRB_SCALED_REGISTER_PRE_INDEXED(),
        new InstructionLDRB_IMMEDIATE_POST_INDEXED(),
        new InstructionLDRB_REGISTER_POST_INDEXED(),
        new InstructionLDRB_SCALED_REGISTER_POST_INDEXED(),
        new InstructionLDRBT_IMMEDIATE_POST_INDEXED(),
        new InstructionLDRBT_REGISTER_POST_INDEXED(),
        new InstructionLDRBT_SCALED_REGISTER_POST_INDEXED(),
        new InstructionLDRT_IMMEDIATE_POST_INDEXED(),
        new InstructionLDRT_REGISTER_POST_INDEXED(),
        new InstructionLDRT_SCALED_REGISTER_POST_INDEXED(),
        new InstructionSTR_IMMEDIATE_OFF(),
        new InstructionSTR_REGISTER_OFF(),
        new InstructionSTR_SCALED_REGISTER_OFF(),
        new InstructionSTR_IMMEDIATE_PRE_INDEXED(),
        new InstructionSTR_REGISTER_PRE_INDEXED(),
        new InstructionSTR_SCALED_REGISTER_PRE_INDEXED(),
        new InstructionSTR_IMMEDIATE_POST_INDEXED(),
        new InstructionSTR_REGISTER_POST_INDEXED(),
        new InstructionSTR_SCALED_REGISTER_POST_INDEXED(),
        new InstructionSTRB_IMMEDIATE_OFF(),
        new InstructionSTRB_REGISTER_OFF(),
        new InstructionSTRB_SCALED_REGISTER_OFF(),
        new InstructionSTRB_IMMEDIATE_PRE_INDEXED(),
        new InstructionSTRB_REGISTER_PRE_INDEXED(),
        new InstructionSTRB_SCALED_REGISTER_PRE_INDEXED(),
        new InstructionSTRB_IMMEDIATE_POST_INDEXED(),
        new InstructionSTRB_REGISTER_POST_INDEXED(),
        new InstructionSTRB_SCALED_REGISTER_POST_INDEXED(),
        new InstructionCDP(),
        new InstructionCLZ(),
        new InstructionQADD(),
        new InstructionQDADD(),
        new InstructionQSUB(),
        new InstructionQDSUB(),
        /* Preload instruction */
        new InstructionPLD()
    };

    /**
     * Passes the static ENTRIES array itself, not a copy, to the InstructionSet base.
     */
    public ISA() {
        super(ENTRIES);
    }
}
