/*
 * Models amoswap.w, the 4-byte form of amoswap_d: it renders assembly text, builds a 32-character
 * bit-string image, and exchanges one memory word with a register word. Info and its shortcut
 * Info_instruction create the op, or an instruction wrapping it, from named rd, rs2 and rs1
 * arguments. On execution, the rs1 address is saved in temps.tmp_address and the word there is
 * loaded into temps.load_value. The low word of rs2 is captured, rd receives the old word
 * sign-extended, and store_data writes the captured word back to the saved address.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amoswap_w extends IsaPrimitive
{
  /**
   * Shared descriptor that lists rd, rs2 and rs1 in order and creates amoswap_w instances from a
   * name-to-primitive map.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amoswap_w", amoswap_w.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // The "#root" shortcut builds an instruction wrapping a new amoswap_w with the same
      // arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Each argument is cast to X, so a mismatched primitive throws ClassCastException.
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new amoswap_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amoswap_w", instruction.class, null);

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

      return new instruction(new amoswap_w(rd, rs2, rs1));
    }
  }

  /**
   * These are the same objects the constructor registers by name through addArgument.
   */
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amoswap_w(final X rd, final X rs2, final X rs1)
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
    // Produces amoswap.w <rd>, <rs2>, (<rs1>).
    s.append(String.format("amoswap.w %s, %s, (%s)", rd.text(temps), rs2.text(temps), rs1.text(temps)));
    return s.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Same layout as amoswap_d except for the 3-bit field, which is 010 here. Each %Ns pads with
    // spaces and never truncates.
    s.append(String.format("%5s", "00001"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%5s", rs2.image(temps)));
    s.append(String.format("%5s", rs1.image(temps)));
    s.append(String.format("%3s", "010"));
    s.append(String.format("%5s", rd.image(temps)));
    s.append(String.format("%7s", "0101111"));
    return s.toString();
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars temps = (TempVars)tempVars;

    // The address is saved in temps.tmp_address before rd is written, so the store still uses it
    // when rd is rs1. The other word ops in this package write the same temporary.
    temps.tmp_address.access().store(rs1.access(pe, temps).load());
    // Reads 4 bytes at the saved address into temps.load_value.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(temps.tmp_address.access())).execute(pe, temps);
    // Takes only bits 31..0 of rs2 and sign-extends them to DWORD, so a low word with bit 31 set
    // gets its upper bits filled with ones. Capturing it before rd is written keeps the old rs2
    // word when rd is rs2.
    final Data swapValue = Data.signExtend(TypeDefs.DWORD, rs2.access(pe, temps).bitField(31, 0).load());
    // rd gets the old memory word, with bit 31 copied into its upper bits.
    rd.access(pe, temps).store(Data.signExtend(TypeDefs.XWORD, temps.load_value.access().bitField(31, 0).load()));
    // Writes the captured rs2 word back as 4 bytes to the saved address.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(temps.tmp_address.access()), new Immediate(swapValue)).execute(pe, temps);
  }
}
