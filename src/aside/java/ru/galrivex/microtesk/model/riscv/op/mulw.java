/*
 * Models the word multiply that uses only the low 32 bits of each source. Info and
 * Info_instruction describe the three register arguments and build bare or instruction-wrapped
 * instances. action computes the product in the shared temporary tmp_rv64m, then writes the
 * sign-extended low word of that product to rd.
 */
package ru.galrivex.microtesk.model.riscv.op;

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

@SuppressWarnings("fallthrough")
public final class mulw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "mulw", mulw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // The shortcut lets a caller build this operation already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs1 = (X)getArgument("rs1", __args);
      final X rs2 = (X)getArgument("rs2", __args);
      return new mulw(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "mulw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs1 = (X)getArgument("rs1", __args);
      final X rs2 = (X)getArgument("rs2", __args);
      return new instruction(new mulw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public mulw(X rd, X rs1, X rs2)
  {
    // These checks run only with assertions enabled.
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert X.INFO.isSupported(rs2);

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", this.rd);
    addArgument("rs1", this.rs1);
    addArgument("rs2", this.rs2);
  }

  @Override
  public String syntax(TemporaryVariables __temps)
  {
    final TempVars __v = (TempVars)__temps;
    return String.format(
        "mulw %s, %s, %s",
        this.rd.syntax(__v),
        this.rs1.syntax(__v),
        this.rs2.syntax(__v)
        );
  }

  @Override
  public String image(TemporaryVariables __temps)
  {
        final TempVars __v = (TempVars)__temps;
        // The only difference from mul's encoding string is the opcode 0111011 in place of
        // 0110011; funct3 stays 000.
        return String.format(
            "0000001%s%s000%s0111011",
                    this.rs2.image(__v),
                    this.rs1.image(__v),
                    this.rd.image(__v));
  }

  public void action(ProcessingElement __pe, TemporaryVariables __temps)
  {
    final PE pe = (PE)__pe;
    final TempVars __v = (TempVars)__temps;

        // Zero-extending rather than sign-extending the inputs does not change the result, because
        // the low 32 bits of a product depend only on the low 32 bits of its factors.
        __v.tmp_rv64m.access().store(Data.zeroExtend(TypeDefs.XWORD, this.rs1.access(pe, __v).bitField(31, 0).load()).multiply(Data.zeroExtend(TypeDefs.XWORD, this.rs2.access(pe, __v).bitField(31, 0).load())));
        // Sign-extending bit 31 makes the result follow the word's sign. Low words 0xFFFFFFFF and
        // 2 give the product 0x1FFFFFFFE, whose bits 31..0 are 0xFFFFFFFE, so rd receives -2
        // extended to XWORD.
        this.rd.access(pe, __v).store(Data.signExtend(TypeDefs.XWORD, __v.tmp_rv64m.access().bitField(31, 0).load()));
  }
}
