/*
 * Models "lui", which places a 16-bit immediate in the upper half of a word and writes the
 * sign-extended result to rt. Info builds the bare op, and its "#root" shortcut Info_instruction
 * builds the op wrapped in an instruction; both read the same "rt" and "immediate" arguments.
 * syntax prints the immediate in hex, and action performs the register write.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class lui extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lui", lui.class, null);
      addArgument("rt", R.INFO);
      // The argument is typed TypeDefs.HWORD rather than the SHORT used by the load offsets, and
      // the constructor asserts that exact type.
      addArgument("immediate", TypeDefs.HWORD);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new lui(rt, immediate);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lui", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("immediate", TypeDefs.HWORD);
    }
    
    /**
     * Reads the same two names as Info.create, so the two factories must stay in step whenever an
     * argument changes.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new lui(rt, immediate));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate immediate;
  
  public lui(final R rt, final Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert TypeDefs.HWORD.equals(immediate.getType());
    this.rt = rt;
    this.immediate = immediate;
  }
  
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // An immediate of 0x12ab prints as "lui <rt>, 0x12ab" through the %x conversion of the
    // BigInteger.
    return String.format("lui %s, 0x%x", rt.syntax(vars__), immediate.access().load().bigIntegerValue(false));
  }
  
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return "00000000000000000000000000000000";
  }
  
  /**
   * The write goes through rt.access(pe__, vars__), so the register chosen by the rt mode is
   * resolved against this processing element.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Zero-extending to INT before the shift keeps the HWORD's top bit from spreading, so 0x8001
    // becomes 0x80010000 in the INT. signExtend to LONG then copies the INT's top bit into the
    // added upper bits of the stored value.
    rt.access(pe__, vars__).store(Data.signExtend(TypeDefs.LONG, Data.zeroExtend(TypeDefs.INT, immediate.access().load()).shiftLeft(Data.valueOf(TypeDefs.INT, 16))));
  }
}
