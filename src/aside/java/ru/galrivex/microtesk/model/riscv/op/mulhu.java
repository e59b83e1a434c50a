/*
 * Models the unsigned high-half multiply. Info and Info_instruction describe three register
 * arguments and build bare or instruction-wrapped instances. action multiplies the zero-extended
 * sources into the shared temporary tmp_rv32m and then copies the upper bits to rd, so the store
 * must come before the read.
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
public final class mulhu extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "mulhu", mulhu.class, null);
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
      return new mulhu(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "mulhu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs1 = (X)getArgument("rs1", __args);
      final X rs2 = (X)getArgument("rs2", __args);
      return new instruction(new mulhu(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public mulhu(X rd, X rs1, X rs2)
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
        "mulhu %s, %s, %s",
        this.rd.syntax(__v),
        this.rs1.syntax(__v),
        this.rs2.syntax(__v)
        );
  }

  @Override
  public String image(TemporaryVariables __temps)
  {
        final TempVars __v = (TempVars)__temps;
        // The middle literal 011 is funct3 and distinguishes this encoding from mul, mulh and
        // mulhsu.
        return String.format(
            "0000001%s%s011%s0110011",
                    this.rs2.image(__v),
                    this.rs1.image(__v),
                    this.rd.image(__v));
  }

  public void action(ProcessingElement __pe, TemporaryVariables __temps)
  {
    final PE pe = (PE)__pe;
    final TempVars __v = (TempVars)__temps;

        // Both sources are zero-extended, here to XDWORD rather than the XLONG used by mulh and
        // mulhsu. For two all-ones sources the product is 2^2n - 2^(n+1) + 1, so its upper half is
        // all ones except the lowest bit.
        __v.tmp_rv32m.access().store(Data.zeroExtend(TypeDefs.XDWORD, this.rs1.access(pe, __v).load()).multiply(Data.zeroExtend(TypeDefs.XDWORD, this.rs2.access(pe, __v).load())));
        // Reads the upper bits of the product stored on the line above.
        this.rd.access(pe, __v).store(__v.tmp_rv32m.access().bitField(127, 64).load());
  }
}
