/*
 * Top-level OP group named "operations" that lists 54 instruction groups, from moves, stack and
 * arithmetic groups through a long run of conditional jumps. Its constructor calls each member's
 * get(), so the first call to operations.get() also builds every listed group singleton.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class operations extends MetaGroup
{
  private static operations instance = null;
  public static operations get() {
    if( null == instance )
      instance = new operations();
    return instance;
  }
  private operations() {
    // Entries keep the order given here, and alias pairs such as JZ and JE or JC and JB each
    // appear as separate entries.
    super(MetaGroup.Kind.OP, "operations", new MetaData[] { 
        MOV.get( ),XCHG.get( ),ADD.get( ),SUB.get( ),PUSH.get( ),POP.get( ),
        MUL.get( ),IMUL.get( ),DIV.get( ),IDIV.get( ),PUSHA.get( ),POPA.get( ),
        ADC.get( ),SBB.get( ),INC.get( ),DEC.get( ),TEST.get( ),AND.get( ),OR.get( ),
        NOT.get( ),NEG.get( ),CMP.get( ),JMP.get( ),JMP_SHORT.get( ),JO.get( ),
        JNO.get( ),JC.get( ),JNC.get( ),JZ.get( ),JNZ.get( ),JS.get( ),JNS.get( ),JP.get( ),
        JPE.get( ),JNP.get( ),JPO.get( ),JA.get( ),JAE.get( ),JB.get( ),JBE.get( ),
        JE.get( ),JNE.get( ),JNA.get( ),JNAE.get( ),JNB.get( ),JNBE.get( ),JG.get( ),
        JGE.get( ),JL.get( ),JLE.get( ),JNG.get( ),JNGE.get( ),JNL.get( ),JNLE.get( ) });
  }
}
