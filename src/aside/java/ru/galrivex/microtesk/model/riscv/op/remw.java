/*
 * Models a 32-bit remainder on three X registers. syntax prints the assembly text, image builds
 * the encoding string, and action computes the result into rd on a processing element. Info builds
 * the operation from an argument map keyed rd, rs1 and rs2. Its shortcut Info_instruction builds
 * the same operation already wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class remw extends IsaPrimitive
{
  private static final class Info
    extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,
            "remw",
            remw.class,
            null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);

      // Registers Info_instruction under the #root name, so the same three arguments can build the
      // operation directly as an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each argument is fetched by the name given to addArgument and cast to X, so a primitive of
      // another type in the map raises ClassCastException.
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new remw(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction
    extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,
            "remw",
            instruction.class,
            null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new instruction(new remw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public remw(final X rd, final X rs1, final X rs2)
  {
    // These checks run only when assertions are enabled; otherwise an unsupported register passes
    // through.
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert X.INFO.isSupported(rs2);

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    return String.format("remw %s, %s, %s", rd.syntax(vars__), rs1.syntax(vars__), rs2.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    // The fields run rs2, rs1, rd between fixed bit strings. With 5-character register images the
    // result has 7+5+5+3+5+7 = 32 characters.
    return String.format("0000001%s%s110%s0111011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Only the low 32 bits of each register take part, and three cases are tested in order. A zero
    // divisor stores rs1's low word sign-extended to XWORD, so 7 and 0 give 7. Read as signed
    // values, the pair 0x80000000 and 0xffffffff is -2147483648 and -1; their quotient does not
    // fit in 32 bits, and rd is set to 0 directly. Otherwise both words are cast to INT, mod is
    // applied, and the result is sign-extended to XWORD.
    if(rs2.access(pe__, vars__).bitField(31, 0).load().equals(Data.valueOf(Type.CARD(32), 0)))
      rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe__, vars__).bitField(31, 0).load()));
    else if (rs1.access(pe__, vars__).bitField(31, 0).load().equals(Data.valueOf(Type.CARD(32), 0x80000000L))
    		&& rs2.access(pe__, vars__).bitField(31, 0).load().equals(Data.valueOf(Type.CARD(32), 0xffffffffL)))
    rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD,0));
    else
      rd.access(pe__, vars__).store(
        Data.signExtend(TypeDefs.XWORD,
          Data.cast(TypeDefs.INT, rs1.access(pe__, vars__).bitField(31, 0).load())
            .mod(Data.cast(TypeDefs.INT, rs2.access(pe__, vars__).bitField(31, 0).load()))));
  }
}
