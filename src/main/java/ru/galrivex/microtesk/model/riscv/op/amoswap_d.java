/*
 * Models amoswap.d: it renders assembly text, builds a 32-character bit-string image, and
 * exchanges an 8-byte memory value with a register. Info creates the op from named rd, rs2 and rs1
 * arguments, and its shortcut Info_instruction creates it wrapped in an instruction. On execution,
 * both source registers are read up front. load_data then places the old memory value in
 * temps.load_value, which is copied to rd, and store_data writes the saved rs2 value to the saved
 * rs1 address.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amoswap_d extends IsaPrimitive
{
  /**
   * Shared descriptor that lists rd, rs2 and rs1 in order and creates amoswap_d instances from a
   * name-to-primitive map.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amoswap_d", amoswap_d.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // The "#root" shortcut builds an instruction around a new amoswap_d with the same arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Each argument is cast to X, so a primitive of another type throws ClassCastException.
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new amoswap_d(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amoswap_d", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new instruction(new amoswap_d(rd, rs2, rs1));
    }
  }

  /**
   * The constructor registers these same objects by name through addArgument.
   */
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amoswap_d(final X rd, final X rs2, final X rs1)
  {
    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Produces amoswap.d <rd>, <rs2>, (<rs1>).
    s.append(String.format("amoswap.d %s, %s, (%s)", rd.text(temps), rs2.text(temps), rs1.text(temps)));
    return s.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Fields run from the top as 00001, two single-bit zeros, rs2, rs1, 011, rd and 0101111. The
    // total is 32 characters only with full-width register images, since %Ns pads and never
    // truncates.
    s.append(String.format("%5s", "00001"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%5s", rs2.image(temps)));
    s.append(String.format("%5s", rs1.image(temps)));
    s.append(String.format("%3s", "011"));
    s.append(String.format("%5s", rd.image(temps)));
    s.append(String.format("%7s", "0101111"));
    return s.toString();
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars temps = (TempVars)tempVars;

    // The address is captured before rd is written, so when rd is rs1 the store still goes to the
    // loaded location.
    final Data address = rs1.access(pe, temps).load();
    // The value is captured before rd is written, so when rd is rs2, memory receives the old rs2
    // value while rd receives the old memory value.
    final Data value = rs2.access(pe, temps).load();

    // Loads 8 bytes at the captured address into temps.load_value.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(address)).execute(pe, temps);
    // rd gets the old memory value.
    rd.access(pe, temps).store(temps.load_value.access().load());
    // Stores the captured rs2 value unchanged, with no intermediate temporary.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(address), new Immediate(value)).execute(pe, temps);
  }
}
