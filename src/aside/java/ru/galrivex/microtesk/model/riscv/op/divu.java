/*
 * Models an unsigned divide on three X operands. Info builds the bare operation from a name-keyed
 * argument map, and Info_instruction builds the same operation wrapped in an instruction. The
 * object then renders assembly text, a 32-character binary image and its effect on processor
 * state. action tests rs2 first and divides only when it is nonzero; a zero divisor writes an
 * all-ones constant to rd instead.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class divu extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "divu",
            divu.class,
            null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // Registers the instruction-wrapping descriptor under "#root", so building INFO also builds
      // that descriptor.
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The keys must match the names given to addArgument above. A map entry of any other kind
      // fails the cast with ClassCastException.
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new divu(rd, rs1, rs2);
    }
  };
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "divu",
            instruction.class,
            null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new instruction(new divu(rd, rs1, rs2));
    }
  };
  
  /**
   * Created once when the class is initialised, together with its nested Info_instruction.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final X rd;
  public final X rs1;
  public final X rs2;
  
  public divu(final X rd, final X rs1, final X rs2) {
    // These checks run only when assertions are enabled; otherwise an unsupported operand is
    // accepted without complaint.
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert X.INFO.isSupported(rs2);
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    // Records each operand on the primitive under the same name that the descriptors use.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }
  
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("divu %s, %s, %s",
                         rd.text(vars__),
                         rs1.text(vars__),
                         rs2.text(vars__));
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // Fields run most significant first: a fixed 7-bit prefix, rs2, rs1, a fixed 3-bit group, rd,
    // and a fixed 7-bit suffix. Each operand's image supplies its own bits.
    return String.format("0000001%s%s101%s0110011",
                         rs2.image(vars__),
                         rs1.image(vars__),
                         rd.image(vars__));
  }
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    
    // The divisor is compared with a zero XWORD before any division, so Data.divide never sees
    // zero. For example, rs2 = 0 stores the sixteen-hex-digit all-ones value in rd, whatever rs1
    // holds.
    if (rs2.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.XWORD, 0))) {
	rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
    }
    else {
	// Both source loads run before store is called, so rd may name rs1 or rs2. With rs1 = 7 and
	// rs2 = 2, rd receives the quotient Data.divide gives for 7 / 2.
	rd.access(pe__, vars__).store(rs1.access(pe__, vars__).load().divide(rs2.access(pe__, vars__).load()));
    }
  }
}
