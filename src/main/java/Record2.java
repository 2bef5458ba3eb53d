/*
 * Keeps text records in a MIDP RecordStore and finds them again by their first field, the key.
 * store writes eleven values with DataOutputStream.writeUTF, each as a newline plus the trimmed
 * value and a space, or "0\t0" when empty, then a lone newline as an end marker. The readers turn
 * each record's bytes back into a String and cut it at newlines, dropping writeUTF's two length
 * bytes before each cut. The methods open the named store themselves, share the recordstore,
 * recordEnumeration and msg fields, and close the store on their usual paths, so calls on one
 * instance must not overlap.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

class Record2 {
    /**
     * Set by each method's openRecordStore call; a failed open leaves the earlier store here.
     */
    private RecordStore recordstore = null;
    private RecordEnumeration recordEnumeration = null;
    /**
     * Overwritten during each scan with the text of the record being parsed, so after a call it
     * holds what that call last decoded.
     */
    public String msg;
    //Delete a record
    public boolean Delete(String storename,String enttailID){
        try{
            // Passing false means the store is not created, so a missing store makes the open
            // throw and Delete returns false.
            recordstore = RecordStore.openRecordStore(storename,false);
            byte []b = null;
        } catch (Exception error){
            return false;
        }
        try{
            StringBuffer ComID = new StringBuffer();
            // getRecord copies into this fixed 1000-byte buffer and throws for a longer record,
            // which ends the scan with false.
            byte []b=new byte[1000];
            ByteArrayInputStream istream = new ByteArrayInputStream(b);
            DataInputStream dstream = new DataInputStream(istream);
            recordEnumeration=recordstore.enumerateRecords(null,null,false);
            byte []b2= null;
            String father="",mother="",picture="";
            msg="";
            String gender="";
            int count=0;
            // Each pass fetches the next record into the buffer and keeps its id for the delete.
            while(recordEnumeration.hasNextElement()){
                int recordId=recordEnumeration.nextRecordId();
                recordstore.getRecord(recordId,b,0);
                count++;
                msg=new String(b);
                // Skipping two characters drops the key's length bytes, and trim then removes the
                // key's leading newline; for key "P1", stored as 0, 4 and "\nP1 ", the text now
                // starts "P1 ".
                msg=msg.substring(2).trim();
                int ctemp=msg.indexOf("\n");
                // The key is the text before the second field's length bytes and newline, once the
                // first field's two length bytes have been skipped.
                msg=msg.substring(0,ctemp-2).trim();
                // Both sides are trimmed, so the space added by store is ignored; only the first
                // matching record is deleted.
                if(msg.equals(enttailID.trim())){
                    recordstore.deleteRecord(recordId);
                    recordEnumeration.reset();
                    try{
                        recordstore.closeRecordStore();
                    } catch (Exception ex){
                    }
                    return true;
                }
            }
            istream.close();
        } catch (Exception e){
        }
        // Reached when no key matches or a parse step throws, for example on text with no newline;
        // both give false.
        recordEnumeration.reset();
        try{
            recordstore.closeRecordStore();
        } catch(Exception ex){
        }
        return false;
    }
    //Check if the record store exists
    public boolean check(String storename){
        try{
            // With createIfNecessary false the open throws for a missing store, which is the false
            // case; a found store is closed at once so the check leaves it closed.
            recordstore = RecordStore.openRecordStore(storename, false);
            recordstore.closeRecordStore();
            return true;
        } catch (Exception e){
            return false;
        }
    }
    //Delete recordstore
    public boolean DeleteAll(String storename){
        try{
            // A missing store gives false here without trying the delete below.
            recordstore = RecordStore.openRecordStore(storename,false);
            byte []b=null;
        } catch (Exception error){
            return false;
        }
        try{
            StringBuffer ComID=new StringBuffer();
            byte []b=new byte[1000];
            ByteArrayInputStream istream=new ByteArrayInputStream(b);
            DataInputStream dstream=new DataInputStream(istream);
            recordEnumeration = recordstore.enumerateRecords(null,null,false);
            byte []b2=null;
            String father="",mother="",picture="";
            msg="";
            String gender="";
            // On an empty store nextRecordId throws, and the empty catch goes straight on to
            // closing and deleting the store.
            recordstore.getRecord(recordEnumeration.nextRecordId(),b,0);
            int count=0;
            String tempRecord="";
            while(recordEnumeration.hasNextElement()){
                count++;
                msg=new String(b);
                int ctemp=msg.indexOf("\n");
                String ID=msg.substring(ctemp);
                ID.trim();
                String ContainID=ID.substring(ctemp,ID.indexOf("\n",ctemp));
                tempRecord=ContainID+count+"\n"+tempRecord;
                ContainID.trim();
                b=recordEnumeration.nextRecord();
                int recordId=recordEnumeration.previousRecordId();
                recordstore.deleteRecord(recordId);
                recordEnumeration.reset();
                try{
                    recordstore.closeRecordStore();
                } catch (Exception ex){ }
            }
            istream.close();
        } catch (Exception e){ }
        recordEnumeration.reset();
        // deleteRecordStore throws while the store is still open, so it is closed first; a close
        // on a store already closed throws and is ignored, and a failed delete returns false.
        try{
            recordstore.closeRecordStore();
        } catch (Exception ex){ }
        try{
            // Removing the whole store also covers any records the loop above did not remove.
            RecordStore.deleteRecordStore(storename);
            return true;
        } catch(Exception e){
            return false;
        }
    }
    //Write a record to store
    public String store(String storename, String newentid, String entname, String privatex, String primarycontperson, String primarycontpos,String email, String contone,String officetel,String mobiletel, String fax, String addresse){
        try{
            // true creates the store on first use; a failed open returns the text "error" rather
            // than throwing.
            recordstore = RecordStore.openRecordStore(storename,true);
        } catch(Exception e){
            return "error";
        }
        // The key comes first, and every reader finds a record by this first value.
        String temp[] = {newentid,entname,privatex,primarycontperson,primarycontpos,email,contone,officetel,mobiletel,fax,addresse};
        for(int i=0; i<temp.length; i++){
            // For example "  Acme " becomes "Acme ", while an empty or blank value becomes " " and
            // then the placeholder "0\t0", which get turns back into "".
            String trim = temp[i].trim();
            temp[i] = trim+" ";
            if(temp[i].equals(" ")){
                temp[i] = "0\t0";
            }
        }
        try{
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            DataOutputStream dtream = new DataOutputStream(output);
            //Storing information
            for(int i=0; i<temp.length; i++){
                if(temp[i]!=null){
                    // writeUTF puts a two-byte length before the text, so "\nAcme " is stored as
                    // 0, 6 and then six bytes; the readers skip those two bytes.
                    dtream.writeUTF("\n"+temp[i]);
                } else break;
            }
            //Last entry of record
            dtream.writeUTF("\n");
            //Write the stored information
            dtream.flush();
            byte rcrd[] = output.toByteArray();
            // addRecord stores the bytes as a new record, and nothing here checks for an existing
            // key, so a key can be stored more than once.
            recordstore.addRecord(rcrd,0,rcrd.length);
            output.reset();
            output.close();
            dtream.close();
        } catch(Exception e){
            try{
                recordstore.closeRecordStore();
            } catch(Exception ex){
            }
            return "error";
        }
        try{
        recordstore.closeRecordStore();
        } catch(Exception e){
        }
        try{
            // If this open fails, the reads below throw before msgrecord is set, and the catch
            // returns null.
            recordstore = RecordStore.openRecordStore(storename,false);
        }catch(Exception e){
        }
        String msgrecord = null;
        try{
            StringBuffer ComID = new StringBuffer();
            byte []b = new byte[1000];
            ByteArrayInputStream istream = new ByteArrayInputStream(b);
            DataInputStream dstream = new DataInputStream(istream);
            recordEnumeration = recordstore.enumerateRecords(null,null,false);
            byte []b2 = null;
            msg = "";
            msgrecord = "";
            // getRecord copies the first record into b, which istream wraps, so each readUTF
            // decodes that record's fields in order; with one record the loop is skipped and "" is
            // returned.
            recordstore.getRecord(recordEnumeration.nextRecordId(),b,0);
            while(recordEnumeration.hasNextElement()){
                msgrecord = msgrecord+dstream.readUTF()+"\n"+dstream.readUTF()+"\n"+dstream.readUTF()+"\n"+dstream.readUTF()+"\n"+dstream.readUTF()+"\n"+dstream.readUTF();
            }
            istream.close();
        } catch(Exception e){
            try{
                recordstore.closeRecordStore();
            } catch(Exception ex){
            }
            // A failed read returns the text joined by earlier passes, untrimmed; a pass that
            // fails midway adds nothing.
            return msgrecord;
        }
        try{
            recordstore.closeRecordStore();
        } catch(Exception ex){
        }
        return msgrecord.trim();
    }
    //Search for a record
    public boolean search(String storename, String enttailID){
        try{
            // A failed open is ignored, leaving the field with whatever store it held before.
            recordstore = RecordStore.openRecordStore(storename,false);
        } catch (Exception ex){
        }
        String[] s = new String[40];
        s[0]="";
        byte []b2 = null;
        int counter=1;
        int i=-1;
        int count=0;
        try{
            StringBuffer ComID = new StringBuffer();
            byte []b = new byte[1000];
            ByteArrayInputStream istream = new ByteArrayInputStream(b);
            DataInputStream dstream=new DataInputStream(istream);
            recordEnumeration = recordstore.enumerateRecords(null,null,false);
            byte []b3 = null;
            String father="",mother="",picture="",ContainID="";
            msg="";
            String gender="";
            while(recordEnumeration.hasNextElement()){
                // nextRecord returns an array of the record's exact length, so no 1000-byte limit
                // applies here.
                b = recordEnumeration.nextRecord();
                msg = new String(b);
                // The key's newline follows writeUTF's two length bytes; the second of them reads
                // as a newline when the key has 8 characters.
                int ctemp=msg.indexOf("\n",2);
                String ID=msg.substring(ctemp);
                int end=ID.indexOf("\n",ctemp);
                String ID1=ID.substring(end);
                int start1=ID1.indexOf("\n");
                int end1=ID1.indexOf("\n",ctemp);
                String ID2=ID1.substring(end1);
                int start2=ID2.indexOf("\n");
                int end2=ID2.indexOf("\n",ctemp);
                String ID3=ID2.substring(end2);
                // The key sits between the first newline and the second field's length bytes.
                ContainID=ID.substring(0,end-2);
                father=ID1.substring(start1,end1).trim();
                mother=ID2.substring(start2,end2).trim();
                picture=ID3.trim();
                // A match closes the store and returns true; if that close throws, the result is
                // false.
                if(ContainID.trim().equals(enttailID.trim())){
                    recordEnumeration.reset();
                    try{
                        recordstore.closeRecordStore();
                        return true;
                    } catch(Exception ex){
                    }
                    return false;
                }
            }
            istream.close();
        } catch (Exception h){
            return false;
        }
        recordEnumeration.reset();
        try{
            recordstore.closeRecordStore();
        } catch (Exception ex){
        }
        // No record matched; a parse error inside the loop returns false through the catch
        // instead.
        return false;
    }
    //Get the first field of every record
    public String[] read(String storename){
        try{
            recordstore = RecordStore.openRecordStore(storename, false);
        } catch(Exception ex){
        }
        // Room for 40 keys; s[0] starts as "", so an empty store gives "" first and nulls after
        // it.
        String[] s = new String[40];
        s[0]="";
        int counter=1;
        int i=-1;
        byte []b;
        int count=0;
        try{
            StringBuffer ComID=new StringBuffer();
            b = new byte[1000];
            ByteArrayInputStream istream = new ByteArrayInputStream(b);
            DataInputStream dstream = new DataInputStream(istream);
            recordEnumeration = recordstore.enumerateRecords(null,null,false);
            byte []b2=null;
            String father="",mother="",picture="";
            msg="";
            String gender="";
                i=-1;
            while(recordEnumeration.hasNextElement()){
                // Keys fill the array in enumeration order, which the null filter and comparator
                // leave unspecified.
                b=recordEnumeration.nextRecord();
                msg=new String(b);
                // Same cut as in Delete: drop the length bytes and newline, then stop two
                // characters before the second field's newline.
                msg=msg.substring(2).trim();
                int ctemp=msg.indexOf("\n");
                msg=msg.substring(0,ctemp-2).trim();
                i++;
                s[i]=msg.trim();
            }
            istream.close();
        } catch (Exception e){
            // The error text goes into the first free slot, or the last one when all are used.
            s[Math.min(i+1,s.length-1)] = e.toString();
            return s;
        }
        recordEnumeration.reset();
        try{
            recordstore.closeRecordStore();
        } catch(Exception ex){
        }
        return s;
    }
    //Get a specific record
    public String[] get(String storename, String enttailID){
        try{
            recordstore = RecordStore.openRecordStore(storename,false);
        } catch(Exception ex){
        }
        // Sixty slots, of which a match fills only the first eleven.
        String[] s = new String[60];
        s[0] = "";
        int counter = 1;
        // i is never changed in this method, so the catch below always writes the error text into
        // s[0].
        int i = -1;
        byte []b;
        int count=0;
        try{
            StringBuffer ComID = new StringBuffer();
            b = new byte[1000];
            ByteArrayInputStream istream = new ByteArrayInputStream(b);
            DataInputStream dstream = new DataInputStream(istream);
            recordEnumeration = recordstore.enumerateRecords(null,null,false);
            byte []b2 = null;
            String father="",mother="",picture="",ContainID="";
            msg="";
            String gender="";
            String cell="", email="", website="", faxtelno="";
            String postaladd="", streetadd="", contPri="", contPriPos="";
            while(recordEnumeration.hasNextElement()){
                b=recordEnumeration.nextRecord();
                msg = new String(b);
                msg = msg.substring(2).trim();
                // Each step cuts the text before the next field's length bytes and newline, and
                // trims what is left. Ten cuts give ten fields, and the rest is the eleventh.
                int ctemp = msg.indexOf("\n");
                String newentid = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String entname = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String privatex = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String primcont = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String primpos = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String emaile = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String conto = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String officetel = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String mobiletel = msg.substring(0,ctemp-2);
                msg = msg.substring(ctemp).trim();
                ctemp = msg.indexOf("\n");
                String faxte = msg.substring(0,ctemp-2);
                // The text left is the last field followed by the end marker's bytes 0 and 1 and
                // its newline; trim drops those, as all are at or below a space.
                msg = msg.substring(ctemp).trim();
                String addresse = msg;
                // Keys match after trimming, and the first match in enumeration order is returned.
                if(newentid.trim().equals(enttailID.trim())){
                    s[0] = newentid.trim();
                    s[1] = entname.trim();
                    s[2] = privatex.trim();
                    s[3] = primcont.trim();
                    s[4] = primpos.trim();
                    s[5] = emaile.trim();
                    s[6] = conto.trim();
                    s[7] = officetel.trim();
                    s[8] = mobiletel.trim();
                    s[9] = faxte.trim();
                    s[10] = addresse.trim();
                    // Turns store's "0\t0" placeholder back into an empty string in any of the
                    // eleven fields.
                    for(int j=0; j<11; j++){
                        if(s[j].equals("0\t0")){
                            s[j]="";
                        }
                    }
                    try{
                        recordstore.closeRecordStore();
                    } catch(Exception ex){
                    }
                    return s;
                }
            }
            istream.close();
        } catch(Exception e){
            s[i+1] = e.toString();
            return s;
        }
        recordEnumeration.reset();
        try{
            recordstore.closeRecordStore();
        } catch(Exception ex){
        }
        // A miss gives "" in s[0] and null in every other slot.
        return s;
    }
}
