/*
 * Gathers the static INFO descriptors of the x86 instruction classes into one InfoOrRule, under
 * the name held in NAME, which lists them as alternatives. The class itself is never instantiated
 * and is used only through its static members.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

/**
 * x86 model: operations definition.
 */
public abstract class operations extends Operation {

    public static final String NAME = "operations";

    /**
     * InfoOrRule receives the alternatives in the order of this array. An instruction class
     * appears in this rule only if its INFO is listed here.
     */
    public static final IInfo INFO = new InfoOrRule(NAME, new IInfo[] {
    	MOV.INFO,
    	XCHG.INFO,
    	ADD.INFO,
        SUB.INFO,
        PUSH.INFO,
        POP.INFO,
        MUL.INFO,
        IMUL.INFO,
        DIV.INFO,
        IDIV.INFO,
        PUSHA.INFO,
        POPA.INFO,
        ADC.INFO,
        SBB.INFO,
        INC.INFO,
        DEC.INFO,
        TEST.INFO,
        AND.INFO,
        OR.INFO,
        NOT.INFO,
        NEG.INFO,
        CMP.INFO,
        JMP.INFO,
        JMP_SHORT.INFO,
        JO.INFO,
        JNO.INFO,
        JC.INFO,
        JNC.INFO,
        JZ.INFO,
        JNZ.INFO,
        JS.INFO,
        JNS.INFO,
        JP.INFO,
        JPE.INFO,
        JNP.INFO,
        JPO.INFO,
        JA.INFO,
        JAE.INFO,
        JB.INFO,
        JBE.INFO,
        JE.INFO,
        JNE.INFO,
        JNA.INFO,
        JNAE.INFO,
        JNB.INFO,
        JNBE.INFO,
        JG.INFO,
        JGE.INFO,
        JL.INFO,
        JLE.INFO,
        JNG.INFO,
        JNGE.INFO,
        JNL.INFO,
        JNLE.INFO
        });

    /**
     * The class is abstract and this constructor is private, so no instance can be created.
     */
    private operations() {
    	
    }

}
