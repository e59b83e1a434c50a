/*
 * Models the mixed-sign high-half multiply, where rs1 counts as signed and rs2 as unsigned. Info
 * and Info_instruction describe the three register arguments and build bare or instruction-wrapped
 * instances. action writes the product's upper half to rd through the temporary tmp_rv32m, which
 * mulh and mulhu also write, so each action stores before it reads.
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
public final class mulhsu extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "mulhsu", mulhsu.class, null);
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
      return new mulhsu(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "mulhsu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs1 = (X)getArgument("rs1", __args);
      final X rs2 = (X)getArgument("rs2", __args);
      return new instruction(new mulhsu(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public mulhsu(X rd, X rs1, X rs2)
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
        "mulhsu %s, %s, %s",
        this.rd.syntax(__v),
        this.rs1.syntax(__v),
        this.rs2.syntax(__v)
        );
  }

  @Override
  public String image(TemporaryVariables __temps)
  {
        final TempVars __v = (TempVars)__temps;
        // The middle literal 010 is funct3 and is the only bit string that differs from mulh's
        // encoding.
        return String.format(
            "0000001%s%s010%s0110011",
                    this.rs2.image(__v),
                    this.rs1.image(__v),
                    this.rd.image(__v));
  }

  public void action(ProcessingElement __pe, TemporaryVariables __temps)
  {
    final PE pe = (PE)__pe;
    final TempVars __v = (TempVars)__temps;

        // Only rs1 is sign-extended; rs2 is zero-extended, so an all-ones rs2 counts as the
        // largest unsigned value. rs1 = -1 with rs2 = 1 gives -1 with an all-ones upper half. rs1
        // = 1 with an all-ones rs2 gives a positive product with a zero upper half.
        __v.tmp_rv32m.access().store(Data.signExtend(TypeDefs.XLONG, this.rs1.access(pe, __v).load()).multiply(Data.zeroExtend(TypeDefs.XLONG, this.rs2.access(pe, __v).load())));
        // Takes bits 127 down to 64 of the product just stored.
        this.rd.access(pe, __v).store(__v.tmp_rv32m.access().bitField(127, 64).load());
  }
}
