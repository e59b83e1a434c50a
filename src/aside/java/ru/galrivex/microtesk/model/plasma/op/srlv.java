/*
 * Models a variable right shift: action takes register rt, shifts it right by the amount in the
 * low five bits of rs, and writes the low 32 bits of the result to rd. Info declares the three
 * register arguments and names Info_instruction as a shortcut under "#root". Info_instruction
 * builds the same operation already wrapped in an instruction. syntax and image render the
 * assembly text and the encoding from the same final fields.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class srlv extends Operation
{
  public static final IInfo INFO = new Info(); 

  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(srlv.class,
          "srlv",
          new ArgumentDecls()
            .add("rd", R.INFO)
            .add("rt", R.INFO)
            .add("rs", R.INFO),
          new Shortcuts()
            .addShortcut(new Info_instruction(), "#root")
      );
    }

    /**
     * Each argument is fetched by its name, so the order of entries in the map does not matter.
     */
    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rd = getArgument("rd", __arguments);
      final R rt = getArgument("rt", __arguments);
      final R rs = getArgument("rs", __arguments);
      return new srlv(rd, rt, rs);
    }
  }

  private static final class Info_instruction extends InfoAndRule
  {
    Info_instruction()
    {
      super(instruction.class,
          "srlv",
          new ArgumentDecls()
            .add("rd", R.INFO)
            .add("rt", R.INFO)
            .add("rs", R.INFO)
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rd = getArgument("rd", __arguments);
      final R rt = getArgument("rt", __arguments);
      final R rs = getArgument("rs", __arguments);
      return new instruction(new srlv(rd, rt, rs));
    }
  }
  

  public final R rd;
  public final R rt;
  public final R rs;
  
  public srlv(R rd, R rt, R rs)
  {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);

    this.rd = rd;
    this.rt = rt;
    this.rs = rs;
  }

  @Override public String syntax()
  {
    return String.format("srlv %s, %s, %s", this.rd.syntax(), this.rt.syntax(), this.rs.syntax());
  }

  @Override public String image()
  {
    // The encoding orders the fields rs, rt, rd, unlike the rd, rt, rs order of the assembly text.
    // Six fixed bits, three 5-bit fields and the 11-bit tail make 32.
    return String.format("000000%5s%5s%5s00000000110", this.rs.image(), this.rt.image(), this.rd.image());
  }

  public void action()
  {
    // Only bits 4..0 of rs count, so the shift is 0 to 31. For example, rt = 0xF0 and rs = 0x24
    // give a shift of 4, and rd receives 0x0F.
    Shared.temp64.access().store(Data.zeroExtend(Shared.DWORD, this.rt.access().load()).shiftRight(Data.zeroExtend(Shared.WORD, this.rs.access().bitField(4, 0).load())));
    this.rd.access().store(Shared.temp64.access().bitField(31, 0).load());
  }
}
